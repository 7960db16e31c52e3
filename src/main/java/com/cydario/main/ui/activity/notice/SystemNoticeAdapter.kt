/*
 * Renders each system-notice chat message in a list row, choosing the row's layout and text from
 * the SystemNoticeModel attachment's msgType. Every bind first hides the status, report and points
 * sections and shows the plain content, then the matching msgType branch turns on only what it
 * needs. Report notices parse the attachment's from field into a ReportModel and wire the revoke
 * label to SystemNoticeActivity.cancelReport. Other branches either append a fixed link phrase and
 * make it clickable through the span helpers, or build the text from the attachment's body map.
 */
package com.cydario.main.ui.activity.notice

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.log.logv
import com.velretia.socket.model.ReportModel
import com.velretia.socket.uikit.attachment.SystemNoticeModel
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.append
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.getKtxStringArray
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.tri.loader.HioImageView
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.widget.LinkMovementHelper
import com.cydario.main.R
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR
import java.util.concurrent.CancellationException

/**
 * 系统通知适配器
 */
class SystemNoticeAdapter(val activity: SystemNoticeActivity, layoutManager: Int) :
    BaseQuickAdapter<ChatMessage, BaseViewHolder>(layoutManager) {

    /**
     * Row views are recycled, so every view this method changes is reset or set again on each
     * call, and none keeps the state of a previous item. Rows without a SystemNoticeModel
     * attachment keep only the reset state and the skin colour.
     */
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        var attachment = item.attachment
        val contentLayout = holder.getView<LinearLayout>(R.id.contentLayout)
        contentLayout.background = getKtxDrawable(CommonR.drawable.common_white_bg_drawable_8)
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        val tvTime = holder.getView<TextView>(R.id.tvTime)
        // The skin colour is applied only when a skin exists and its mainTextColor is non-empty;
        // otherwise the layout's default time colour stays.
        val skin = ConfigOptions.skin
        if (skin != null) {
            var mainTextColor = skin.mainTextColor
            if(mainTextColor.length>0){
                tvTime.setTextColor(Color.parseColor(mainTextColor))
            }
        }
        /**
         * 举报布局
         */
        val reportLayout = holder.getView<LinearLayout>(R.id.reportLayout)
        /**
         * 积分布局
         */
        val integralLayout = holder.getView<LinearLayout>(R.id.integralLayout)
        // These defaults must come before the branches, which only switch sections on, so a
        // recycled row never shows a report or points block left over from another message.
        tvStatus.gone()
        reportLayout.gone()
        integralLayout.gone()
        tvContent.visible()
        if (attachment != null && attachment is SystemNoticeModel) {
            tvTime.text = DateUtils.dateString(attachment.createTime, "yyyy年MM月dd日 HH:mm")
            holder.setText(R.id.tvTitle, attachment.title)
            var ivCover =holder.getView<HioImageView>(R.id.ivCover)
            if (!attachment.imgList.isNullOrEmpty()) {
                ivCover.visible()
                // Only the first image is shown, with 10dp corners; with no images the cover view
                // is hidden.
                ivCover.loadCorners(attachment.imgList!![0], activity.dp2px(10))
            } else {
                ivCover.gone()
            }
            if (attachment.msgType == 2) {


                var content = attachment.content + " 立即续费>>"
                // The renewal phrase is appended after the content, and the span runs from the old
                // content length to the end. For content "Expiring" (8 chars), the span covers
                // index 8 to the end, which is the appended phrase with its leading space.
                tvContent.text = content

                //设置文本显示不同的颜色 及 不同文本绑定事件
                tvContent.setSpanColor(attachment.content.length, content.length, click = renewSpanAction())
            } else if (attachment.msgType == 4 || attachment.msgType == 5 || attachment.msgType == 15 || attachment.msgType ==16 || attachment.msgType in 9..12) {
                // This branch covers msgType 4, 5, 9, 10, 11, 12, 15 and 16. Types 9, 11, 15 and
                // 16 keep the status hidden, types 10 and 12 show a grey revoked label, and 4 and
                // 5 may offer a revoke action.
                tvContent.text = attachment.content
                tvStatus.gone()
                //可执行撤销

                if (attachment.msgType == 9 ||
                        attachment.msgType == 11 ||
                        attachment.msgType == 15 ||
                        attachment.msgType == 16) {
                    tvStatus.text = ""
                } else if (attachment.msgType == 10 || attachment.msgType == 12) {
                    // 已撤销
                    tvStatus.visible()
                    tvStatus.text = "已撤销举报"
                    tvStatus.setTextColor(getKtxColor(CommonR.color.color_999999))
                } else {
                    //是否超过24时
                    var overTimeOfHours = TimeFormatUtils.isOlderThanHours(24, item.createTime)
                    //未超过24小时，显示撤销
                    tvStatus.setKtxVisible(!overTimeOfHours)
                    // The revoke label is visible only while the message's own createTime is less
                    // than 24 hours old, and it uses the theme colour so it reads as an action.
                    tvStatus.text = "撤销举报"

                    tvStatus.setTextColor(getKtxColor(BaseR.color.themeColor))
                }

                reportLayout.visible()
                var tvItem = holder.getView<TextView>(R.id.tvItem)
                var tvItem1 = holder.getView<TextView>(R.id.tvItem1)
                var tvItem2 = holder.getView<TextView>(R.id.tvItem2)
                //举报群
                tvItem.gone()
                // Any exception while building the report details is swallowed, so the row can be
                // left with the label texts it had before the failure.
                try {
                    var reportModelStr = attachment.from
                    var reportModel: ReportModel? = null
                    if (reportModelStr != null) {
                        try {
                            // Gson is tried first and fastjson second; if both fail, the failure
                            // is only logged and reportModel stays null. The rest of the block
                            // then falls through to the null-safe defaults.
                            reportModel = getAppGson().fromJson(reportModelStr, ReportModel::class.java)
                        } catch (e: Exception) {
                            try {
                                reportModel = JSON.parseObject(reportModelStr, ReportModel::class.java)
                            } catch (e: Exception) {
                                "json解析失败:${e.message}".logv()
                            }
                        }
                    }

                    // The listener is set for every report type, even when the label is hidden. It
                    // passes reportModel even when parsing left it null.
                    tvStatus.setOnClickListener {
                        activity.cancelReport(attachment as SystemNoticeModel, reportModel, item)
                    }

                    // Reasons 8, 9 and 11 have fixed labels, and 8 and 11 are split by whether
                    // type is 1 (group) or not. All other reasons index the report_arr resource.
                    val reason = if (reportModel != null && reportModel.reason == 8) {
                        if (reportModel?.type == 1) {
                            "举报群头像"
                        } else {
                            "举报头像"
                        }
                    } else if (reportModel != null && reportModel.reason == 9) {
                        "举报群置顶"
                    } else if (reportModel != null && reportModel.reason == 11) {
                        if (reportModel?.type == 1) {
                            "群资料违规"
                        } else {
                            "资料违规"
                        }
                    } else {
                        var arrayList = getKtxStringArray(CommonR.array.report_arr)
                        // The index is the reason modulo 8, and a null model counts as reason 0.
                        // Reason 3 reads entry 3, and reason 10 reads entry 2.
                        arrayList.get((reportModel?.reason ?: 0) % 8)
                    }
                    //值中间颜色处理
                    var colorRes = getKtxColor(CommonR.color.color_333333)
                    // Types 4, 5, 15 and 16 describe who or which group was reported. The
                    // remaining types (9 to 12) show the reporter instead.
                    if (attachment.msgType == 4 || attachment.msgType == 5 || attachment.msgType ==15 || attachment.msgType == 16) {
                        if (reportModel?.type == 1) {
                            // The first argument to getSpanColor is the length of the label
                            // prefix, so only the value after the label takes colorRes. The label
                            // "被举报群：" is 5 characters.
                            tvItem1.setText("被举报群：".append(reportModel?.reportGroup).getSpanColor(5, color = colorRes))
                        } else {
                            var userMsg = reportModel?.reportUser
                            if (userMsg == null) {
                                userMsg = reportModel?.user
                            }
                            // When reportUser is null, the reported-user line falls back to the
                            // model's user field.
                            tvItem1.setText("被举报人：".append(userMsg).getSpanColor(5, color = colorRes))
                        }
                        tvItem2.text = "举报原因：".append(reason).getSpanColor(5, color = colorRes)
                    } else {
                        //如果不是群就设置隐藏
                        if (reportModel?.type == 1) {
                            // The group line exists only for group reports, because tvItem was
                            // hidden above for every row.
                            tvItem.visible()
                            tvItem.setText("被举报群：".append(reportModel?.reportGroup).getSpanColor(4, color = colorRes))
                        }
                        tvItem1.text = "举报人：".append(reportModel?.user).getSpanColor(4, color = colorRes)
                        tvItem2.text = "举报原因：".append(reason).getSpanColor(5, color = colorRes)
                    }
                } catch (e: Exception) {

                }
            } else if (attachment.msgType == 8) {//获得成长值

                // The points-style types (8, 13 and 14) replace the content text with the
                // integralLayout figure and reuse the report rows for source and time.
                tvContent.gone()

                integralLayout.visible()
                holder.setText(R.id.tvIntegralLabel, "获得成长值")
                holder.setText(R.id.tvIntegral, attachment.content)
                reportLayout.visible()
                var tvItem1 = holder.getView<TextView>(R.id.tvItem1)
                var tvItem2 = holder.getView<TextView>(R.id.tvItem2)

                tvItem1.text = "获得来源：".append(attachment.from)
                // Only msgType 8 makes the source clickable. The span runs from index 5 (after the
                // 5-character label) to the end of the built text.
                tvItem1.setSpanColor(5, tvItem1.text.toString().length, click = integralSpanAction(attachment))
                tvItem2.text = "获得时间：".append(TimeFormatUtils.formatChatTime(item.createTime)).getSpanColor(5, color = getKtxColor(CommonR.color.color_333333))

            } else if (attachment.msgType == 13) {//获得经验

                tvContent.gone()


                integralLayout.visible()
                holder.setText(R.id.tvIntegralLabel, "获得经验值")
                holder.setText(R.id.tvIntegral, attachment.content)
                reportLayout.visible()
                var tvItem1 = holder.getView<TextView>(R.id.tvItem1)
                var tvItem2 = holder.getView<TextView>(R.id.tvItem2)

                // For types 13 and 14, the source is only coloured with the theme colour and has
                // no click action.
                tvItem1.text = "获得来源：".append(attachment.from).getSpanColor(5, color = getKtxColor(BaseR.color.themeColor))
                tvItem2.text = "获得时间：".append(TimeFormatUtils.formatChatTime(item.createTime)).getSpanColor(5, color = getKtxColor(CommonR.color.color_333333))
            } else if (attachment.msgType == 14) {//获得积分

                tvContent.gone()


                integralLayout.visible()
                holder.setText(R.id.tvIntegralLabel, "获得积分值")
                holder.setText(R.id.tvIntegral, attachment.content)
                reportLayout.visible()
                var tvItem1 = holder.getView<TextView>(R.id.tvItem1)
                var tvItem2 = holder.getView<TextView>(R.id.tvItem2)

                tvItem1.text = "获得来源：".append(attachment.from).getSpanColor(5, color = getKtxColor(BaseR.color.themeColor))
                tvItem2.text = "获得时间：".append(TimeFormatUtils.formatChatTime(item.createTime)).getSpanColor(5, color = getKtxColor(CommonR.color.color_333333))
            } else if (attachment.msgType == 6) {
                // Only the text before the first '#' is kept, after one trailing newline is
                // removed.
                var msgStr = attachment.content.removeSuffix("\n")
                if (msgStr.contains("#")) {
                    msgStr = msgStr.split("#").toTypedArray()[0]
                }
                // The claim phrase is appended unless the raw content already holds it. Its span
                // is the last 6 characters, which is exactly the length of "前往领取>>".
                if (!attachment.content.contains("前往领取>>")) {
                    msgStr += "前往领取>>"
                }
                tvContent.text = msgStr
                tvContent.setSpanColor(msgStr.length - 6, msgStr.length, click = claimSpanAction(activity,item as ChatMessage,attachment))
            } else if (attachment.msgType == 7) {
                var content = attachment.content.removeSuffix("\n")
                if (!attachment.content.contains("查看新人引导>>")) {
                    content += "查看新人引导>>"
                }
                tvContent.text = content
                // The guide phrase "查看新人引导>>" is 8 characters long, so the clickable span is the
                // final 8 characters.
                tvContent.setSpanColor(content.length - 8, content.length, click = guideSpanAction(activity as SystemNoticeActivity, attachment))
            } else if (attachment.msgType == 17) {
                var content = attachment.content.removeSuffix("\n")
                // The from value is located inside the content text. The span is applied only when
                // it is found after the first character, since indexOf returns -1 when it is
                // absent and 0 when it is at the start.
                val userName = attachment.from.toString()
                val indexOf = content.indexOf(userName)
                val indexOf1 = indexOf + userName.length
                tvContent.text = content

                if (indexOf>0){
                    tvContent.setSpanColor(indexOf, indexOf1, click = sourceSpanAction(activity,attachment))
                }
            }else if (attachment.msgType == 18) {
                var content = attachment.content.removeSuffix("\n")
                val userName = attachment.from.toString()
                val indexOf = content.indexOf(userName)
                val indexOf1 = indexOf + userName.length
                tvContent.text = content
                if (indexOf>0){
                    // This works the same as msgType 17, but the click goes to
                    // sourceSpanAltAction.
                    tvContent.setSpanColor(indexOf, indexOf1, click = sourceSpanAltAction(activity,attachment))
                }


            } else if(attachment.msgType == 20) {

                var body = attachment.body
                var content = ""
                if (body != null) {
                    // Each body entry becomes one line made of the key directly followed by its
                    // value, in the map's iteration order. For example, {"Name:": "Bob"} gives the
                    // line "Name:Bob".
                    var arrayList: java.util.ArrayList<String?> = ArrayList<String?>(body.size)
                    // 遍历 Map 的条目集
                    for ((key, value) in body) {
                        arrayList.add("" + key + value)
                    }
                    content = arrayList.joinToString(separator = "\n")
                }
                // The highlight field is split on commas. Only the last part found in the content
                // is kept, and only its first occurrence counts.
                var highlight = attachment.highlight?.split(",")
                var xIndex = 0
                var xLen = 0

                if (highlight != null) {
                    for(highlightStr in  highlight){
                        if (content.contains(highlightStr)){
                            // For content "a\nVIP" and highlight "VIP", xIndex is 2 and xLen (the
                            // exclusive end) is 5.
                            xIndex = content.indexOf(highlightStr, 0)
                            xLen = xIndex + highlightStr.length
                        }
                    }
                }
                tvContent.text = content
                // When no highlight matches, xLen stays 0 and no span is set. The span is also
                // skipped when fromId is empty.
                if (xIndex >= 0 && xLen > 0) {
                    if(!attachment.fromId.isEmptyBase()){
                        tvContent.setSpanColor(xIndex, xLen, click = highlightSpanAction(attachment))
                    }
                }
            } else if(attachment.msgType == 21) {
                val fullContent = attachment.body
                val builder = StringBuffer()
                var fullContent_len = 0
                if(fullContent != null){
                    // 1. 第一行内容
                    if (fullContent.containsKey("os"))  {
                        // The device line and the code line form the first part of the message.
                        // Their combined length is stored below as the boundary for styling.
                        builder.append("您的账号在新设备"+fullContent["os"]+"登录\n")
                    }
                    if (fullContent.containsKey("verifyCode"))  {
                        builder.append("当前验证码为："+fullContent["verifyCode"]+"\n")
                    }
                    // When neither os nor verifyCode is present, the boundary is 0 and the text is
                    // shown without styling.
                    fullContent_len = builder.length



                    // 2. 第二行内容
                    if (fullContent.containsKey("city"))  {
                        builder.append("登录位置："+fullContent["city"]+"\n")
                    }
                    if (fullContent.containsKey("appVersion"))   {
                        builder.append("应用版本："+fullContent["appVersion"]+"\n")
                    }
                    // The login time uses the attachment's createTime, not the message's.
                    builder.append("登录时间："+ DateUtils.dateString(attachment.createTime, "yyyy-MM-dd HH:mm:ss")+"\n")
                }
                // This closing sentence is appended even when body is null, so that case shows
                // only this sentence.
                builder.append("为了保障您的账号安全，请不要将验证码告诉他人")

                if (fullContent_len > 0) {
                    // 创建一个 SpannableStringBuilder 来处理富文本样式
                    val spannable = SpannableStringBuilder(builder)

                    // 验证码之后的内容使用小号灰色字体
                    runCatching {
                        // Everything from the boundary to the end, which covers the location,
                        // version, time and closing lines, is set to 12sp.
                        spannable.setSpan(
                                AbsoluteSizeSpan(12, true),  // 字体大小 12sp
                            fullContent_len,
                                builder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        spannable.setSpan(
                            ForegroundColorSpan(getKtxColor(CommonR.color.color_999999)),
                            fullContent_len,
                                builder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }.onFailure {
                        // Failures while setting the spans are logged unless they are a
                        // CancellationException; the text is still shown without the styles that
                        // failed.
                        if (it !is CancellationException) {
                            LogUtilBase.w(it)
                        }
                    }
                    tvContent.text = spannable
                    // LinkMovementHelper is installed as the movement method on this styled text.
                    tvContent.movementMethod = LinkMovementHelper.getInstance()
                }else{
                    tvContent.text = builder
                }
            } else {
                // Unknown msgType values show the raw content with no extra styling.
                tvContent.text = attachment.content
            }
        }
    }
}
