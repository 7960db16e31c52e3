/*
 * Bottom popup that forwards one chat message to one target account: a friend, a team or the
 * square account, with an optional typed note. onCreate fills the header from the target. The
 * confirm handler then refuses location or file messages for the square, downloads images first
 * when the team's qrCode is 1, and otherwise calls senMessage directly. senMessage stamps each
 * queued message with the target and sending state, hands the list to MsgManager on a
 * lifecycle-bound IO coroutine, then finishes the hosting activity and closes the popup. The
 * context must be an AppCompatActivity, since the avatar lookup and the send both cast it.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.velretia.socket.common.FileCache
import com.velretia.socket.uikit.attachment.ImageAttachment
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.utils.DownloadCallback
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.velretia.socket.xmpp.db.model.TeamModel
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.base.constant.MsgTypeEnum
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.squareId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.me.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForwardDialog(
    context: Context,
    val msg: ChatMessage,
    val account: String,
    val team: TeamModel?,
    val isCollection: Boolean = false
) : BottomPopupView(context) {
    /**
     * Note field, read only when sending, so a note typed while an image download is still running
     * is still included.
     */
    private var etMack: EditText? = null
    /**
     * True when account equals squareId; square targets show no avatar and are sent with the Team
     * session type.
     */
    private var isSquare = false
    /**
     * Guards senMessage so repeated confirm taps or a late download callback send the batch only
     * once.
     */
    private var isSent = false
    /**
     * Messages forwarded in one batch: the original message first, then the note message if one
     * was typed.
     */
    private var chatMsg = ArrayList<ChatMessage>()

    public override fun getImplLayoutId(): Int {
        return R.layout.me_dialog_forward_layout
    }

    public override fun onCreate() {
        etMack = findViewById<EditText>(R.id.etMack)
        val cancelTv = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val avatarImg = findViewById<HeadImageView>(R.id.mHeadImageView)
        val confirmTv = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        val titleTv = findViewById<TextView>(R.id.tvTitle)
        cancelTv.setOnClickListener { dismiss() }
        chatMsg.add(msg)
        // Checked before the team branch, so a square account never loads an avatar even when team
        // is non-null.
        isSquare = account == squareId
        if (this.isSquare) {
            avatarImg.gone()
            titleTv.setText("发送到：海鸥乐园")
        } else if (team != null) {
            avatarImg.loadHead(team.cover, team.id)
        } else {
            (context as AppCompatActivity).runInLifeCycleIO {
                val user = UserManager.getInstance().getByFriendId(account)
                if (user != null) {
                    withContext(Dispatchers.Main) {
                        avatarImg.loadHead(user.portrait, user.id)
                    }
                }
            }
        }
        showMsg()
        confirmTv.setOnClickListener {
            // Location and file messages cannot be sent to the square
            if (isSquare &&
                (msg.msgType === MsgTypeEnum.location || msg.msgType === MsgTypeEnum.file)
            ) {
                context.toast(if (msg.msgType === MsgTypeEnum.location) "海鸥乐园不能发送位置" else if (msg.msgType === MsgTypeEnum.file) "海鸥乐园不能发送文件" else "")
                return@setOnClickListener
            }
            val attachment = msg.attachment
            // Only image messages whose attachment is an ImageAttachment can take the download
            // path; every other message is sent as it is.
            if (msg.msgType === MsgTypeEnum.image && attachment is ImageAttachment) {
                // For these teams the image is downloaded to a local file before it is forwarded
                if (team != null && team.qrCode == 1) {
                    // FileCache is asked for a picture file keyed by the message's sessionId, not
                    // by the target account.
                    val pictureFile: File = FileCache.getPictureFile(msg.sessionId)
                    DownloadManager.getInstance().download(
                        msg,
                        attachment.url,
                        pictureFile.path,
                        object : DownloadCallback {
                            override fun onDownloading(progress: Int) {}
                            // On failure only a toast is shown and nothing is sent, so the user
                            // can press confirm again.
                            override fun onDownloadFailed() {
                                context.toast("请检测网络")
                            }

                            override fun onDownloadSuccess(chat: ChatMessage?, path: String) {
                                // The downloaded path is written into the same attachment, which
                                // is reassigned to msg, the object already in chatMsg, before
                                // sending.
                                attachment.path = path
                                msg.attachment = attachment
                                senMessage()
                            }
                        })
                    // Returning here leaves sending to the download callback; without it the
                    // message would also go out at once, before the local path is set.
                    return@setOnClickListener
                }
            }
            senMessage()
        }
    }

    private fun senMessage() {
        if (isSent) return
        isSent = true
        val leaveMessage = etMack?.text.toString()
        // A non-empty note becomes a separate message for the same account, appended so it is sent
        // after the forwarded one.
        if (!leaveMessage.isEmptyBase()) {
            val message: ChatMessage =
                MsgManager.getInstance().createMessage(account, SessionTypeEnum.None)
            message.message = leaveMessage
            chatMsg.add(message)
        }
        for (chatMessage in chatMsg) {
            // Square and team targets both get the Team session type; only a non-square target
            // with no team is P2P.
            if (team == null && !isSquare) {
                chatMessage.messageType = SessionTypeEnum.P2P.value
            } else {
                chatMessage.messageType = SessionTypeEnum.Team.value
            }
            chatMessage.chatId = account
            chatMessage.messageState = MsgStatusEnum.sending.status
            chatMessage.id = ""

            MsgManager.getInstance().addExtend(chatMessage)
        }
        val activity = context as AppCompatActivity

        // The whole list goes out in one call; isCollection chooses FORWARD_COLL instead of
        // FORWARD.
        activity.runInLifeCycleIO {
            MsgManager.getInstance().batchForwardMessage(
                chatMsg,
                if (isCollection) SendType.FORWARD_COLL else SendType.FORWARD
            )
            // Runs only after batchForwardMessage returns, so the activity and the popup close
            // once the batch has been handed off.
            withContext(Dispatchers.Main) {
                activity.finish()
                dismiss()
            }
        }
    }

    private fun showMsg() {
        // The label is set once from fixed text and does not depend on how many messages chatMsg
        // holds.
        val tvT = findViewById<TextView>(R.id.tvType)
        tvT.setText("[转发]共1条消息")
    }
}
