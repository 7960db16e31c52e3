/*
 * Binds each ChatMessage to a list row, choosing the avatar, name and status label by direct. For
 * direct 1 the sender's avatar and nickname are shown. Otherwise the recipient taken from the
 * attachment is shown behind a "发给" prefix, together with a sent or failed label.
 */
package com.talbefen.messaging.ui

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.uikit.attachment.MessagingAttachment
import com.velretia.socket.utils.TimeFormatUtils
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.talbefen.messaging.R
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.view.HeadImageView
import app.common.CommonUtils2
import com.cydario.commonlib.R as CommonR

class MineMessagingAdapter(layoutResId: Int) : BaseQuickAdapter<ChatMessage, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ChatMessage) {
        val tvName=holder.getView<TextView>(R.id.tvName)
        val tvTime=holder.getView<TextView>(R.id.tvTime)
        val tvState=holder.getView<View>(R.id.tvState)
        val tvState2=holder.getView<TextView>(R.id.tvState2)
        val ivHeader=holder.getView<HeadImageView>(CommonR.id.ivHeader)
        if (item.direct == 1) {
            //发送人
            ivHeader.loadAvatar(item.fromHeader,item.fromAccount)
            tvName.text = item.fromNick
            tvState2.gone()
        }else{
            //接收人
            if (item.attachment != null) {
                val att=item.attachment as MessagingAttachment
                ivHeader.loadAvatar( att.toAvatar,item.sessionId)
                CommonUtils2.setConcatenatedText("发给  ",att.toNickName ?: "",tvName)
            }
            tvState2.visible()
            // This compares numeric status values, so any status at or above success gets the grey
            // success text; lower values get the red failure text.
            if(item.msgStatus.status>=MsgStatusEnum.success.status){
                tvState2.setTextColor(getKtxColor(CommonR.color.color_999999))
                tvState2.text="发送成功"
            }else{
                tvState2.setTextColor(getKtxColor(CommonR.color.color_ff3333))
                tvState2.text="发送失败"
            }
        }
        tvTime.text = TimeFormatUtils.formatRelativeTime(item.time)
        // The unread marker shows only when both hold: direct is 1 and the status is not read.
        tvState.setKtxVisible(item.msgStatus!=MsgStatusEnum.read&&item.direct == 1)
    }
}
