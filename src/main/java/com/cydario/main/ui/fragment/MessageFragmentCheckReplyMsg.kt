/*
 * Picks up a reply event from the activity intent, then replies to it or clears the input panel's
 * reply message.
 */
package com.cydario.main.ui.fragment

import android.os.Build
import com.velretia.socket.model.ReplyEvent
import com.cydario.main.ui.activity.notice.NoticeIntentHelper

/**
 * 检查要回复的消息
 */
internal fun MessageFragment.checkReplyMsg() {
    // Skipped when detached, since requireActivity throws when the fragment is not added.
    if (isAdded && !requireActivity().isFinishing) {
        // API 33 and later go through the helper; older versions read the replyMsg extra directly.
        val replyEvent: ReplyEvent? = if (Build.VERSION.SDK_INT >= 33) {
            NoticeIntentHelper.getReplyEvent(requireActivity().intent) as ReplyEvent?
        } else {
            requireActivity().intent.getParcelableExtra("replyMsg")
        }

        if (replyEvent != null) {
            replyMsg(replyEvent)
        } else {
            inputPanel?.setReplyMessage(null)
        }
    }

}
