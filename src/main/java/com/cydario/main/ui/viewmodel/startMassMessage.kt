/*
 * Opens the mass message screen with the message ID, recipient count and names, then finishes the
 * given activity.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.xmpp.db.model.MassUser
import com.cydario.main.ui.activity.mass.MassMessageActivity

internal fun startMassMessage(
    v: View,
    msgId: String,
    list: List<MassUser>,
    names: String,
    activity: AppCompatActivity
) {
    // Only the number of users is passed on, not the list itself.
    MassMessageActivity.start(v.context, msgId, list.size, names)
    activity.finish()
}
