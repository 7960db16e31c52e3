/*
 * Sets the activity's protect flag from the group with this roomId, copies it to the adapter and
 * refreshes the list on the Main dispatcher.
 */
package com.cydario.commonlib.uikit.txrtc

import com.velretia.socket.xmpp.GroupManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadGroupProtect(activity: TXGroupCallActivity, roomId: String) {
    val group = GroupManager.getInstance().getByGroupId(roomId)
    // If no group is found, isProtect keeps its old value, but that value is still copied to the
    // adapter.
    if (group != null) {
        if (group.protect == 1) {
            activity.isProtect=true
        } else {
            activity.isProtect=false
        }
    }
    activity.adapter.isProtect = activity.isProtect
    withContext(Dispatchers.Main){
        activity.adapter.notifyDataSetChanged()
    }
}
