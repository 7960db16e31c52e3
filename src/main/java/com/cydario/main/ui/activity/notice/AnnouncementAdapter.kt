/*
 * Binds announcement chat messages into list rows. When a message's attachment is an
 * AnnouncementModel, type 3 shows only a rounded long image taken from its content. Every other
 * type shows the text card with time, title and subtitle. In the card, a cover image gets the
 * lighter subtitle style. Without a cover the body text is shown instead, and its first "《用户协议》"
 * becomes a clickable span that opens the agreement web page. The skin's main text colour, when
 * present, tints tvTime.
 */
package com.cydario.main.ui.activity.notice

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.AnnouncementModel
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.tri.loader.loadCorners
import com.cydario.commonlib.tri.loader.loadCornersAppoint
import com.cydario.main.R
import java.util.Date

class AnnouncementAdapter(layoutResId: Int) :
    BaseQuickAdapter<ChatMessage, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        val content = item.attachment
        holder.getView<LinearLayout>(R.id.contentLayout)
            .background = getKtxDrawable(CommonR.drawable.common_white_bg_drawable_8)

        val tvTime = holder.getView<TextView>(R.id.tvTime)
        val skinBean = ConfigOptions.skin
        // If a skin is set, mainTextColor must be non-null. Color.parseColor needs a colour string
        // such as "#RRGGBB".
        if (skinBean != null && skinBean.mainTextColor!!.isNotEmpty()) {
            tvTime.setTextColor(Color.parseColor(skinBean.mainTextColor))
        }

        val ivLongCover = holder.getView<ImageView>(R.id.ivLongCover)
        if (content is AnnouncementModel) {
            // Type 3 hides the whole card. Its content is passed as the image source, not as text.
            if (content.types == 3) {
                holder.getView<View>(R.id.contentLayout).gone()
                ivLongCover.visible()
                ivLongCover.loadCorners(content.content, dip2px(8))
            } else {
                // Rows are recycled, so each branch sets visibility both ways to undo what the
                // other branch hid.
                holder.getView<View>(R.id.contentLayout).visible()
                ivLongCover.gone()
                // The same createTime fills two views: a relative time in tvTime and an absolute
                // date-time in tvTime2.
                tvTime.text = TimeFormatUtils.formatRelativeTime(item.createTime)
                holder.setText(R.id.tvTime2, TimeFormatUtils.dateTimeFormat.format(Date(item.createTime)))

                holder.setText(R.id.tvTitle, content.title)
                holder.setText(R.id.tvSubTitle, content.subtitle)
                val tvSubTitle = holder.getView<TextView>(R.id.tvSubTitle)

                val ivCover = holder.getView<ImageView>(R.id.ivCover)
                if (content.cover.isNullOrBlank()) {
                    ivCover.gone()
                    tvSubTitle.setTextColor(getKtxColor(CommonR.color.color_333333))
                    tvSubTitle.text = content.content
                    // With no cover, content must be non-null. Only the first occurrence is
                    // linked: for "请阅读《用户协议》" indexStart is 3, so the span covers 3 until 9.
                    if (content.content!!.contains("《用户协议》", false)) {
                        val indexStart = content.content!!.indexOf("《用户协议》", 0)
                        // 6 is the length of the linked title
                        tvSubTitle.setSpanColor(indexStart,
                            indexStart + 6,
                            click = {
                                val intent = Intent(context, BaseWebKitActivity::class.java)
                                intent.putExtra("type", "agreement")
                                intent.putExtra("code", "agreementMember")
                                context.startActivity(intent)
                            })
                    }
                } else {
                    // A cover takes the card's visual focus, so the subtitle drops to the grey
                    // 999999 colour rather than showing the body.
                    ivCover.visible()
                    tvSubTitle.setTextColor(getKtxColor(CommonR.color.color_999999))
                    tvSubTitle.text = content.subtitle

                    // The cover is loaded with an 8dp corner radius and a fallback drawable. The
                    // four flags are passed as true, true, false, false.
                    ivCover.loadCornersAppoint(content.cover,
                        dip2px(8),
                        CommonR.drawable.nim_image_error,
                        true,
                        true,
                        false,
                        false)
                }
            }
        }
    }
}
