/*
 * Closes the chat screen when an exit-group notice arrives and the group is no longer in the
 * cache. invoke supplies a ChatObserver tagged 1, and onExitGroupNotice forwards to the handler.
 */
package com.cydario.main.ui.activity.chat

import androidx.lifecycle.Observer
import com.velretia.socket.xmpp.GroupManager

/**
 * 退出群通知观察者工厂
 */
class ExitGroupNoticeObserverFactory(private val activity: ChatActivity) : () -> Observer<String> {
    override fun invoke(): Observer<String> {
        return ChatObserver(activity, 1)
    }

    companion object {
        fun onExitGroupNotice(activity: ChatActivity, s: String) {
            handleExitGroupNotice(activity, s)
        }

        private fun handleExitGroupNotice(activity: ChatActivity, it: String) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            // The conversation account is used as the group id for the cache lookup. If the group
            // is found, the screen stays open.
            val group = GroupManager.instance.getCacheById(activity.mViewModel.container.account)
            if (group != null) {
                return
            }
            // If a team is loaded, its role is set to -1 before the activity finishes.
            activity.mViewModel.container.team?.role = -1
            activity.finish()
        }
    }
}
