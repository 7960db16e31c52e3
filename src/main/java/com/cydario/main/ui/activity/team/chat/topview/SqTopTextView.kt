/*
 * Shows a text message in the top bar: the sender's 48dp avatar and styled nickname, and the
 * message body rendered through TextInputHelper. A close button calls the callback's close.
 */
package com.cydario.main.ui.activity.team.chat.topview

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R
import com.cydario.main.utils.TextInputHelper

open class SqTopTextView(context: Context, message: ChatMessage, callBack: ISqtCallBack) : BaseSqTopView(context, message, callBack) {

    override fun getLayoutId(): Int {
        return R.layout.main_sqt_text_view
    }

    override fun initViews() {
        var iv = findView<HeadImageView>(R.id.ivAvatar)
        iv?.loadAvatar(message.fromAccount, context.dp2px(48), message.pendantUrl, message.fromHeader)

        val messageLabel = findView<NameStyleTextView>(R.id.message_item_nickname)
        messageLabel?.setText(message.fromNick)
        messageLabel?.setLiangStyle(getSpanVo())

        val tvContent = findView<TextView>(R.id.tvContent)
        // tvContent is force-unwrapped, so a layout without it throws here. The body is set using
        // the application context rather than the view's context, with the last argument fixed to
        // true.
        TextInputHelper.setMessageText(BaseApp.appContext, tvContent!!, message.message, true)

        findView<ImageView>(R.id.ivClose)?.setOnClickListener {
            callBack.close()
        }
    }
}
