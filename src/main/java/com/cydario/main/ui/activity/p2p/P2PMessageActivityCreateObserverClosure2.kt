package com.cydario.main.ui.activity.p2p

import androidx.lifecycle.Observer
import com.cydario.main.R
import socket.db.model.ChatMessage

/**
 * Observer that shows a typing hint for incoming chat events of the current session.
 */
class P2PMessageActivityCreateObserverClosure2 constructor(val activity: P2PMessageActivity) :
    Observer<ChatMessage> {
    override fun onChanged(t: ChatMessage) {
        t.let {
            // Events for other sessions are ignored.
            if (it.sessionId == activity.mViewModel.sessionId) {
                // Show the typing hint, then restore the online status after a short delay
                activity.mViewModel.getStatusUser().value =
                    activity.getString(R.string.inputing)
                // After 1500 ms the online status text replaces the typing hint.
                activity.postDelayed(Runnable { activity.setLineStatus() }, 1500)
            }
        }
    }
}
