/*
 * Updates the line-status display when a UserStatus arrives. invoke supplies a ChatObserver tagged
 * 5, and onUserStateChanged forwards to the handler.
 */
package com.cydario.main.ui.activity.chat

import androidx.lifecycle.Observer
import com.velretia.socket.model.UserStatus

/**
 * 用户状态观察工厂
 */
class UserStateObserverFactory(private val activity: ChatActivity) : () -> Observer<UserStatus> {
    override fun invoke(): Observer<UserStatus> {
        return ChatObserver(activity, 5)
    }

    companion object {
        fun onUserStateChanged(activity: ChatActivity, status: UserStatus) {
            handleUserStateChanged(activity, status)
        }

        private fun handleUserStateChanged(activity: ChatActivity, it: UserStatus) {
            // Only a status whose userId equals the conversation account reaches setLineStatus.
            // All others are ignored.
            if (it.userId == activity.mViewModel.container.account) {
                activity.mChatHandle.setLineStatus(it.status)
            }
        }
    }
}
