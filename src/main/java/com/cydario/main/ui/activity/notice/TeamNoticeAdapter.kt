/*
 * Renders one group notice row for each TeamNoticeModel in a list. Every bind first hides the
 * optional views. It then picks a branch by item.type that fills name, avatar and status and
 * collects a short action phrase, and finally writes that phrase plus the time into the source
 * line. The owning TeamNoticeFragment supplies the list mode through mViewModel.type and fills the
 * row's action area through setOpView. The companion switches a verification note between one line
 * and full text.
 */
package com.cydario.main.ui.activity.notice

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cydario.commonlib.helper.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.TeamNoticeModel
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import textutil.setConcatenatedText

/**
 * isYourKind is handed to BaseQuickAdapter as the row layout, and the data is passed as null, so
 * the adapter starts empty.
 */
class TeamNoticeAdapter(
    private val fragment: TeamNoticeFragment,
    isYourKind: Int
) : BaseQuickAdapter<TeamNoticeModel, BaseViewHolder>(isYourKind, null) {


    override fun convert(holder: BaseViewHolder, item: TeamNoticeModel) {
        val status = holder.getView<TextView>(R.id.tvStatue)
        val source = holder.getView<TextView>(R.id.tvSoure)
        val name = holder.getView<NameStyleTextView>(R.id.tvName)
        val headImg = holder.getView<HeadImageView>(R.id.ivAvatar)
        val apply = holder.getView<TextView>(R.id.tvApply)
        val layoutOp = holder.getView<LinearLayout>(R.id.layoutOp)
        val verificationTv = holder.getView<TextView>(R.id.tvVerificationMsg)
        val tvMore = holder.getView<TextView>(R.id.tvMore)
        val detailTv = holder.getView<TextView>(R.id.tvDetail)

        val stringBuffer = StringBuffer()
        // Rows are recycled, so every optional view is hidden and status is reshown before the
        // branch below turns on only what this notice needs; without this, a previous row's detail
        // link or note could show on this one.
        apply.gone()
        layoutOp.gone()
        tvMore.gone()
        detailTv.gone()
        verificationTv.gone()
        status.visible()
        // Types run from 0 to 7; any other value matches no branch and only gets the time line at
        // the end.
        when (item.type) {
            0 -> {
                //群邀请通知
                name.setText(item.name.toString())
                name.addTeamSpeIcon(SpanTeamVo.obtain(item))
                headImg.loadAvatar(SmartUtil.dp2px(48f), item.cover, item.groupId)
                fragment.setOpView(holder, item)
                // In list mode 3 the row names the inviter; in other modes it names the applicant
                // and, while state is 0, also shows the detail link.
                if (fragment.mViewModel.type == 3) {
                    status.text = "邀请人：${item.invitationName}"
                    stringBuffer.append("邀请你加群")
                } else {
                    if (item.state == 0) {
                        //待通过可以查看详情
                        detailTv.visible()
                        setConcatenatedText("邀请", item.applyName, status)
                    } else {
                        setConcatenatedText("邀请", item.applyName, status)
                    }
                    stringBuffer.append("${item.invitationName}的邀请")
                }
            }
            1 -> {
                //被群主移除群通知
                name.setText(item.name.toString())
                name.addTeamSpeIcon(SpanTeamVo.obtain(item))
                status.text = "处理人：${item.operatorName}"
                stringBuffer.append("已将你移除群")
                headImg.loadAvatar(SmartUtil.dp2px(48f), item.cover, item.groupId)
            }
            2 -> {
                //申请加入我创建的群通知
                if (fragment.mViewModel.type > 1) {
                    headImg.loadAvatar(SmartUtil.dp2px(48f), item.cover, item.groupId)
                    name.setText(item.name.toString())
                    name.addTeamSpeIcon(SpanTeamVo.obtain(item))
                    status.gone()
                } else {
                    headImg.loadAvatar(item.userId, SmartUtil.dp2px(48f), item.pendantUrl, item.applyPortrait)
                    name.setText(item.applyName.toString())
                    var vo = SpanVo.obtain(item)
                    vo.nickName = item?.applyName.toString()
                    name.setLiangStyle(vo)
                    status.visible()
                    setConcatenatedText("申请加入 ", item.name, status)
                }
                stringBuffer.append(
                    when (item.source) {
                        7 -> {
                            //群名片
                            "群名片"
                        }
                        6 -> {
                            //群二维码
                            "群二维码"
                        }
                        else -> {
                            //查找群
                            "查找群"
                        }
                    }
                )
                // A null or blank note leaves the note and more views hidden by the reset;
                // otherwise the note gets a pre-draw listener and the more view gets a click
                // handler on each bind.
                item.verificationMsg?.let {
                    if (it.isNotBlank()) {
                        verificationTv.visible()
                        verificationTv.text = "备注:${item.verificationMsg}"
                        verificationTv.viewTreeObserver?.addOnPreDrawListener(
                            TvMessagePreDrawListener(
                                verificationTv,
                                tvMore
                            )
                        )
                        tvMore.setOnClickListener(
                            NoticeTextClickListener(
                                verificationTv, tvMore, 1
                            )
                        )
                    }
                }
                fragment.setOpView(holder, item)
            }
            3 -> {
                //转让群主
                name.setText(item.name.toString())
                name.addTeamSpeIcon(SpanTeamVo.obtain(item))
                status.text = "处理人：${item.operatorName}"
                stringBuffer.append("将群主转让给你")
                headImg.loadAvatar(SmartUtil.dp2px(48f), item.cover, item.groupId)
            }
            4 -> {
                //成员退出群
                name.setText(item.operatorName.toString())
                var vo = SpanVo.obtain(item)
                vo.nickName = item?.operatorName.toString()
                name.setLiangStyle(vo)
                status.text = "已退出 ${item.name}"
                headImg.loadAvatar(item.operatorId, SmartUtil.dp2px(48f), item.pendantUrl, item.cover)
            }
            5 -> {
                //群已解散
                name.setText(item.name.toString())
                name.addTeamSpeIcon(SpanTeamVo.obtain(item))
                status.text = "已解散"
                headImg.loadAvatar(SmartUtil.dp2px(48f), item.cover, item.groupId)
            }
            6 -> {
                //设置管理员
                name.setText(item.name.toString())
                name.addTeamSpeIcon(SpanTeamVo.obtain(item))
                status.text = "处理人：${item.operatorName}"
                stringBuffer.append("将你设置为管理员")
                headImg.loadAvatar(SmartUtil.dp2px(48f), item.cover, item.groupId)
            }
            7 -> {
                //取消设置管理员
                name.setText(item.name.toString())
                name.addTeamSpeIcon(SpanTeamVo.obtain(item))
                status.text = "处理人：${item.operatorName}"
                stringBuffer.append("将你解除管理员")
                headImg.loadAvatar(SmartUtil.dp2px(48f), item.cover, item.groupId)
            }
        }
        // The action text gets "·" and the time (this year without the year) appended. For type 1
        // this gives "已将你移除群·" plus that value. Types 4 and 5 append no action, so the text starts
        // with "·".
        source.text = stringBuffer.append("·${DateUtils.dateString(item.createTime, if (DateUtils.isYearCompared(item.createTime, System.currentTimeMillis())) DateUtils.MM_DD_HH_MM else DateUtils.YYYY_MM_DD_HH_MM)}")
    }


    companion object {

        /**
         * Flips the note based on its current maxLines: exactly 1 becomes unlimited and the button
         * reads collapse, while any other value, such as unlimited after an expand, goes back to 1
         * and the button reads expand.
         */
        private fun expandOrCollapse(
            verificationMsgView: TextView,
            moreView: TextView,
            clickedView: View
        ) {
            if (verificationMsgView.maxLines == 1) {
                verificationMsgView.maxLines = Integer.MAX_VALUE
                moreView.text = "收起"
            } else {
                verificationMsgView.maxLines = 1
                moreView.text = "展开"
            }
            // Asks the note to redraw after the line limit changes.
            verificationMsgView.invalidate()
        }

        //在单行与全文之间切换备注的显示
        @JvmStatic
        fun toggleExpand(
            verificationMsgView: TextView,
            moreView: TextView,
            clickedView: View
        ) {
            // toggleExpand is the public, JvmStatic entry point for callers, and it only forwards
            // all three arguments.
            this.expandOrCollapse(
                verificationMsgView,
                moreView,
                clickedView
            )
        }
    }


}
