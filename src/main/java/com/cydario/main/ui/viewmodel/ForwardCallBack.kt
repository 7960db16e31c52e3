/*
 * Forwards a batch of chat messages from the view model's lifecycle IO coroutine. Once that call
 * returns, it switches to the main thread to close the forward screen and the calling activity.
 */
package com.cydario.main.ui.viewmodel

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.uikit.enums.SendType
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.main.ui.activity.friend.ForwardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ForwardCallBack(
    private val viewModel: FriendsViewModel,
    private val context: Context
) : BaseCallBack {
    override fun callBack(messages: Any) {
        viewModel.runInLifeCycleIO {
            // Collection forwards are sent with FORWARD_COLL. Every other forward uses the view
            // model's massType.
            MsgManager.instance.batchForwardMessage(
                messages as ArrayList<ChatMessage>,
                if (viewModel.isCollection) SendType.FORWARD_COLL else viewModel.massType
            )
            // Both activities are finished on the main dispatcher, and only after
            // batchForwardMessage has returned.
            withContext(Dispatchers.Main) {
                KtxManager.finishActivity(ForwardActivity::class.java)
                (context as AppCompatActivity).finish()
            }
        }
    }
}
