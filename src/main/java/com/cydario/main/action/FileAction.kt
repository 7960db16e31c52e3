/*
 * Lets the user pick files on a selection screen and sends each one as a chat message. onClick
 * stores the container and, once the permission prompt reports success, opens SelectFileActivity
 * for a result, passing the container's account and session type and using getIndex() as the
 * request code. When a result with that code returns, sendFile reads the ChatMessage list it
 * carries, stamps each message with the stored container's chat id and session type, marks it
 * uploading or sending, and sends it. The stored container links the two steps, so onClick must
 * run before the result arrives.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.uikit.UIKitImpl
import com.velretia.socket.uikit.attachment.FileAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.base.constant.MsgStatusEnum
import com.cydario.baselib.other.isContentUri
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.activity.p2p.SelectFileActivity

/**
 * 发送文件
 */
class FileAction : BaseAction(R.mipmap.chat_ico_add_file, R.string.input_panel_file) {

    /**
     * Set in onClick and read in sendFile; while it or its account is null, sendFile does nothing.
     */
    private var container: Container? = null
    /**
     * Also serves as the picker's request code, so only results carrying 13 are handled.
     */
    override fun getIndex(): Int = 13

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is not checked; any result with this request code goes to sendFile.
        if (requestCode == getIndex()) {
            sendFile(requestCode, data)
        }
    }

    /**
     * The context must be an AppCompatActivity, otherwise the cast throws ClassCastException.
     */
    private fun selectFile(requestCode: Int, context: Context, container: Container){
        (context as AppCompatActivity).startActivityForResult<SelectFileActivity>(
            requestCode, Pair(
                "account", container.account
            ), Pair("sessionType", container.sessionType)
        )
    }

    override fun onClick(context: Context, container: Container) {
        this.container = container
        val requestCode = getIndex()
        // The picker opens only when the callback receives true; otherwise the tap has no effect.
        context.showPermissionTip{
            if (it) selectFile(requestCode, context, container)
        }
    }

    private fun sendFile(requestCode: Int, data: Intent?) {
        if (container == null || container?.account == null) return
        if (null != data) {
            // On API 33 and later the typed overload reads the list; older versions use the
            // untyped one.
            var mediaResult: List<ChatMessage>?
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mediaResult = data.getParcelableArrayListExtra("model", ChatMessage::class.java)
            } else {
                mediaResult = data.getParcelableArrayListExtra("model")
            }
            if (null != mediaResult) {
                for (msgModel in mediaResult) {
                    msgModel.isChecked = null
                    msgModel.chatId = container!!.account
                    msgModel.messageType = container!!.sessionType.value
                    val attachment = msgModel.attachment
                    if (attachment is FileAttachment) {
                        // An oversized file shows a toast and returns, so it and every later
                        // message in the list stay unsent, while earlier ones have already been
                        // sent.
                        if (attachment.size > UIKitImpl.filterFileSize) {
                            toast("选择的文件大小不能超过1GB")
                            return
                        } else {
                            // No url plus a local absolute path or content URI means the file
                            // still has to be uploaded; in any other case the path is cleared and
                            // the message goes straight to sending.
                            if(attachment.url.isNullOrBlank() && (attachment.path.isAbsolutePath || attachment.path.isContentUri())){
                                msgModel.messageState = MsgStatusEnum.uploading.status
                            }else{
                                attachment.path = null
                                msgModel.messageState = MsgStatusEnum.sending.status
                                msgModel.attachment = attachment
                            }
                        }
                        // The id is reset to empty before the extension data is added and the
                        // message is sent.
                        msgModel.id = ""
                        MsgManager.getInstance().addExtend(msgModel)
                        // Only team messages receive the container's team and own-member data.
                        if (msgModel.isTeam) {
                            msgModel.setTeamExtend(container?.team, container?.memberSelf)
                        }
                        msgModel.sendMessage()
                    } else {
                        // A message whose attachment is not a file stops the loop, so later
                        // messages are skipped.
                        return
                    }
                }
            }
        }
    }
}
