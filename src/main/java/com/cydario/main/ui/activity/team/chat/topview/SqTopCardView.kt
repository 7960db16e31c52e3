/*
 * Shows a shared group card in the top bar. It has the sender's 32dp avatar and styled nickname
 * above the group's avatar, name, ID, optional description and member count. All of this is filled
 * only when the attachment is a GroupCardAttachment. The close button is wired in every case and
 * calls the callback's close.
 */
package com.cydario.main.ui.activity.team.chat.topview

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.common.CommonUtils2
import com.velretia.socket.uikit.attachment.GroupCardAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.business.setTeamLiangStyle
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.model.SpanTeamVo
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

open class SqTopCardView(context: Context, message: ChatMessage, callBack: ISqtCallBack) : BaseSqTopView(context, message, callBack) {

    override fun getLayoutId(): Int {
        return R.layout.main_sqt_group_card_view
    }

    override fun initViews() {
        val attachment = message.attachment
        if (attachment is GroupCardAttachment) {
            var iv = findView<HeadImageView>(R.id.ivAvatar)
            iv?.loadAvatar(message.fromAccount, context.dp2px(32), message.pendantUrl, message.fromHeader)

            iv = findView<HeadImageView>(R.id.ivHead_send)
            // The group avatar is loaded at 54dp from the attachment's avatar and id rather than
            // from a sender account.
            iv?.loadAvatar(context.dp2px(54), attachment.avatar, attachment.id)

            val messageLabel = findView<NameStyleTextView>(R.id.message_item_nickname)
            messageLabel?.setText(message.fromNick)
            messageLabel?.setLiangStyle(getSpanVo())

            val tvName = findView<NameStyleTextView>(R.id.tvName_send)
            val tvAccount = findView<TextView>(R.id.tvAccount_send)
            // The account view shows "ID:" followed by the attachment's account.
            tvAccount?.let { CommonUtils2.setConcatenatedText("ID:", attachment.account, it) }

            // A null beautifulNumber becomes 0. The account TextView is force-unwrapped here, so a
            // layout without tvAccount_send throws. That view is passed in the array to the team
            // styling along with the group id.
            val teamVo = SpanTeamVo.obtain(attachment.id, attachment.beautifulNumber?.toInt()
                    ?: 0, 0, null, 0, arrayOf(tvAccount!!))
            tvName?.setText(attachment.name)
            tvName?.setTeamLiangStyle(teamVo)

            val tvContent = findView<TextView>(R.id.tvContent)
            // Null or blank content hides the content view. Otherwise the view is made visible and
            // filled, which also restores it if the layout had it hidden.
            if (attachment.content.isNullOrBlank()) {
                tvContent?.gone()
            } else {
                tvContent?.visible()
                tvContent?.text = attachment.content
            }

            val tvCount = findView<TextView>(R.id.tvCount)
            tvCount?.text = "${attachment.groupCount}"
        }
        findView<ImageView>(R.id.ivClose)?.setOnClickListener {
            callBack.close()
        }
    }
}
