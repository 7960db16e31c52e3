/*
 * Forwards a batch of chat messages on an IO coroutine tied to the view model's lifecycle, then
 * switches to the main thread to show a success toast and close the screen. The view model's
 * isCollection, massType and msgType decide the send type and whether a LiveEventBus event is
 * posted.
 */
package com.cydario.main.ui.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.toast
import android.content.Context
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.constant.BaseCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMessageCallBack(
    private val model: ForwardViewModel,
    private val context: Context
) : BaseCallBack {
    override fun callBack(messages: Any) {
        model.runInLifeCycleIO {
            // Callers must pass an ArrayList of ChatMessage; isCollection overrides massType with
            // FORWARD_COLL.
            MsgManager.getInstance().batchForwardMessage(messages as ArrayList<ChatMessage>,if(model.isCollection) SendType.FORWARD_COLL else model.massType)
            if(model.msgType==1){
                LiveEventBus.get<Any>("LIANG_EXCHENG_SUCC").post("");
            }
            withContext(Dispatchers.Main) {
                // report the forward result on the main thread
                showForwardResult(context)
            }

        }
    }
}

/** The forward went out: says so and closes the picking screen. */
private fun showForwardResult(context: Context) {
    // A context that is not an AppCompatActivity only gets the toast.
    context.toast(getString(com.cydario.commonlib.R.string.send_chat_succ))
    (context as? AppCompatActivity)?.finish()
}
