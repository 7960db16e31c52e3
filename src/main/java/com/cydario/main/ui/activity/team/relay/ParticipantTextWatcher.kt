/*
 * Keeps a relay item in step with its edit field: after each edit the full text is copied into the
 * item's content, then the activity's setRightEnabled runs.
 */
package com.cydario.main.ui.activity.team.relay

import android.text.Editable
import android.text.TextWatcher

import com.velretia.socket.uikit.attachment.RelayItem

class ParticipantTextWatcher(private val item: RelayItem, private val activity: CreateRelayActivity) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        item.content = s.toString()
        activity.setRightEnabled()
    }

}
