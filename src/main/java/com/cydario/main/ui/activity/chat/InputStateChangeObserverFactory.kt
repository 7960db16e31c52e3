/*
 * Shows the input status when an input-state notice names the current conversation. invoke
 * supplies a ChatObserver tagged 2, and onInputStateChanged forwards to the handler.
 */
package com.cydario.main.ui.activity.chat

import androidx.lifecycle.Observer

/**
 * 聊天输入状态观察者工厂
 */
class InputStateChangeObserverFactory(private val activity: ChatActivity) : () -> Observer<String> {
    override fun invoke(): Observer<String> {
        return ChatObserver(activity, 2)
    }

    companion object {
        fun onInputStateChanged(activity: ChatActivity, s: String) {
            handleInputStateChanged(activity, s)
        }

        private fun handleInputStateChanged(activity: ChatActivity, it: String) {
            // The string is compared with the conversation account, and notices for any other
            // account are ignored.
            if (it == activity.mViewModel.container.account) {
                activity.mChatHandle.showInputStatus()
            }
        }
    }
}
