/*
 * Leaves a group on this device by deleting its stored data by id, then finishing the given
 * activity.
 */
package com.cydario.main.ui.activity.chat

import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.TeamModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupLeaver(private val model: TeamModel, private val activity: AppCompatActivity) {

    suspend fun run() {
        // Drop the local group data before closing the chat screen
        this.model.id.let {
            GroupManager.instance.deleteByGroupId(it)
        }

        // The delete runs on the caller's dispatcher, but finish() touches the UI, so it is
        // switched to the main thread.
        withContext(Dispatchers.Main) {
            activity.finish()
        }
    }
}
