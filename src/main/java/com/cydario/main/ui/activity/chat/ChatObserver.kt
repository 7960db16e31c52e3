package com.cydario.main.ui.activity.chat

import androidx.lifecycle.Observer
import com.velretia.socket.model.UserStatus
import com.velretia.socket.uikit.attachment.LineServiceModel

/**
 * The chat screen's bus and LiveData observers, one class for all (the type picks what a value
 * means): 0 auto reply, 1 group exit notice, 2 input state, 3 group voice, 4 important messages,
 * 5 online state.
 */
class ChatObserver<T>(private val activity: ChatActivity, private val type: Int) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        when (type) {
            0 -> AutoReplyObserverFactory.onAutoReply(activity, value as LineServiceModel)
            1 -> ExitGroupNoticeObserverFactory.onExitGroupNotice(activity, value as String)
            2 -> InputStateChangeObserverFactory.onInputStateChanged(activity, value as String)
            3 -> GroupVoiceObserverFactory.onGroupVoiceChanged(activity, value as Boolean)
            4 -> ImportantObserverFactory.onImportantUpdated(activity, value as List<Any?>)
            else -> UserStateObserverFactory.onUserStateChanged(activity, value as UserStatus)
        }
    }
}
