/*
 * Shows an audio message in the top bar. It loads the sender avatar at 48dp and sets the nickname
 * with its styling. A duration label reads "0:00/" followed by the clip length, and a close button
 * calls the callback's close.
 */
package com.cydario.main.ui.activity.team.chat.topview

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.common.CommonUtils2
import com.velretia.socket.uikit.attachment.AudioAttachment
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.user.NameStyleTextView
import com.cydario.main.R

class SqTopAudioView(context: Context, message: ChatMessage, callBack: ISqtCallBack) : BaseSqTopView(context, message, callBack) {

    private var durationLabel: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.main_sqt_audio_view
    }

    override fun initViews() {
        var iv = findView<HeadImageView>(R.id.ivAvatar)
        iv?.loadAvatar(message.fromAccount, context.dp2px(48), message.pendantUrl, message.fromHeader)

        val messageLabel = findView<NameStyleTextView>(R.id.message_item_nickname)
        messageLabel?.setText(message.fromNick)
        messageLabel?.setLiangStyle(getSpanVo())

        durationLabel = findView<TextView>(R.id.message_item_audio_duration)
        // The duration is written only when the attachment is an AudioAttachment; otherwise the
        // label keeps its layout text.
        if (message.attachment is AudioAttachment) {
            val time = getTime(getAudioTime())
            durationLabel?.let { CommonUtils2.setConcatenatedText("0:00/", time, it) }
        }

        findView<ImageView>(R.id.ivClose)?.setOnClickListener {
            callBack.close()
        }
    }

    private fun getAudioTime() : Long {
        var time = 0L
        try {
            // The attachment's time is multiplied by 1000 and truncated to a Long. A failed cast
            // or any other exception leaves 0, which formats as 0:00.
            time = ((message.attachment as AudioAttachment).time * 1000).toLong()
        } catch (ignored: Exception) {
        }

        return time
    }

    /**
     * Converts milliseconds to whole seconds, then writes minutes, a colon and two-digit seconds.
     * For example, 75500 gives totalS 75, which formats as "1:15", and 5000 gives "0:05".
     */
    private fun getTime(time: Long): String {
        val totalS = time / 1000
        val sb = StringBuffer()
        sb.append(totalS / 60).append(":")
        val s = totalS % 60
        // A single-digit seconds value is padded with a leading zero.
        if (s.toString().length == 1) {
            sb.append("0$s")
        } else {
            sb.append(s)
        }
        return sb.toString()
    }
}
