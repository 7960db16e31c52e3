/*
 * Handles a menu result for one horn message at a fixed list position: result 1 deletes and
 * revokes the message, and any other value copies its text.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.copyToClipboard
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.logger.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 群喇叭 点击事件
 */
class  TeamHornMessageCallBack(
    private val activity: TeamHornActivity,
    private val message: ChatMessage,
    private val position: Int
) : BaseCallBack {

    /**
     *
     * @param result Any
     *  result 1 = 撤回消息
     *  其他 = 复制消息
     */
    override  fun callBack(result: Any) {
        // Only an Int 1 matches, because result is compared as Any.
        if(result==1) {
            // 撤回消息
            activity.runInLifeCycleIO {
                // The order is local delete, then remote revoke, then list removal, and the
                // removal switches to Main because the adapter must be changed on the UI thread.
                MsgManager.getInstance().deleteChatMessage(message.uuid)
                activity.revokeMessage(message.uuid)
                withContext(Dispatchers.Main) {
                    activity.remove(position)
                }
            }
        }else{
            // 复制消息
            activity.copyToClipboard(message.message)
            activity.toast("复制成功")
        }
    }
}
