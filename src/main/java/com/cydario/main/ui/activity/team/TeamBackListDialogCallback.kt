/*
 * Confirming the dialog passes the member list to the activity: removeSpeak when activity.type is
 * 1, otherwise setBlackList; cancelling does nothing.
 */
package com.cydario.main.ui.activity.team

import com.velretia.socket.xmpp.db.model.Member
import com.cydario.commonlib.widget.dialog.ICustomDialog

class TeamBackListDialogCallback(private val activity: TeamBackListActivity,private val list: ArrayList<Member>):ICustomDialog {

    override fun confirm() {
        if (activity.type == 1) {
            activity.removeSpeak(
                list, hashMapOf(
                    "prohibitSpeak" to "1", "allowProhibitSpeakTime" to "0"
                )
            )
        } else {
            // Any type other than 1 comes here, and sends type "0".
            activity.setBlackList(list, hashMapOf("type" to "0"))
        }
    }

    override fun cancel() {}

}
