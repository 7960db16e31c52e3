/*
 * Turns incoming LineServiceModel updates into automatic replies. invoke builds a ChatObserver for
 * the activity, tagged 0, and onAutoReply forwards to the private handler.
 */
package com.cydario.main.ui.activity.chat

import androidx.lifecycle.Observer
import com.velretia.socket.uikit.attachment.LineServiceModel
import com.velretia.socket.xmpp.MsgManager
import com.cydario.baselib.other.runInLifeCycleIO

/**
 * 自动回复观察者工厂
 */
class AutoReplyObserverFactory(private val activity: ChatActivity) : () -> Observer<LineServiceModel> {
    override fun invoke(): Observer<LineServiceModel> {
        return ChatObserver(activity, 0)
    }

    companion object {
        fun onAutoReply(activity: ChatActivity, model: LineServiceModel) {
            handleAutoReply(activity, model)
        }

        private fun handleAutoReply(activity: ChatActivity, model: LineServiceModel) {
            // Only a conversation whose account is exactly "102" replies. Every other account
            // returns without sending anything.
            if (activity.mViewModel.container.account != "102") {
                return
            }
            // The send is wrapped in the activity's runInLifeCycleIO rather than called directly.
            activity.runInLifeCycleIO {
                MsgManager.instance.sendAutoReplyContent(model)
            }
        }
    }
}
