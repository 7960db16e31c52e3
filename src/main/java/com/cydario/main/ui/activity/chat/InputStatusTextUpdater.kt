/*
 * Writes the given text, which may be null, into the chat status view, if that view exists.
 */
package com.cydario.main.ui.activity.chat

class InputStatusTextUpdater(private val handle: ChatHandle, private val text: CharSequence?) {

    fun update() {
        handle.vbSing?.statusTextView?.text = text
    }

}
