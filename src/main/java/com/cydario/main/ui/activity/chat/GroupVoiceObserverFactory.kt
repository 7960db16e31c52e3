/*
 * Shows or hides the group voice bar in the activity's top layout as a Boolean state changes.
 * invoke supplies a ChatObserver tagged 3, and onGroupVoiceChanged forwards to the handler.
 */
package com.cydario.main.ui.activity.chat

import androidx.lifecycle.Observer

/**
 * 群组语音通话状态观察者工厂
 */
class GroupVoiceObserverFactory(private val activity: ChatActivity) : () -> Observer<Boolean> {
    override fun invoke(): Observer<Boolean> {
        return ChatObserver(activity, 3)
    }

    companion object {
        fun onGroupVoiceChanged(activity: ChatActivity, z: Boolean) {
            handleGroupVoiceChanged(activity, z)
        }

        private fun handleGroupVoiceChanged(activity: ChatActivity, z: Boolean) {
            // true inflates the voice view into topSingLayout, and false removes it from that same
            // container.
            if (z) {
                activity.mChatHandle.addGroupVoice(activity.layoutInflater, activity.vb.topSingLayout)
            } else {
                activity.mChatHandle.removeGroupVoice(activity.vb.topSingLayout)
            }
        }
    }
}
