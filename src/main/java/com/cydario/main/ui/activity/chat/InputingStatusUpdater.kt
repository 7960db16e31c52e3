package com.cydario.main.ui.activity.chat

import com.cydario.main.R

/**
 * Shows the inputing string resource in the chat status view, if that view exists.
 */
class InputingStatusUpdater(private val handle: ChatHandle) {

    fun update() {
        handle.vbSing?.statusTextView?.text = handle.context.getString(R.string.inputing)
    }
}
