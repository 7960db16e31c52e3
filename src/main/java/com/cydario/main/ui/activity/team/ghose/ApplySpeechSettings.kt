/*
 * Copies a team's permission flags onto the edit screen's checkboxes: each flag equal to 1 ticks
 * its box, and a null team or a speak flag other than 1 hides the content layout.
 */
package com.cydario.main.ui.activity.team.ghose

import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.commonlib.helper.ext.gone

private suspend fun applySpeechSettings(team: TeamModel?, activity: EditGroupHoseActivity) {
    // Boxes are only ever ticked here, never cleared, so any other value leaves the checkbox as it
    // was.
    if (team != null && team.qrCode == 1) {
        activity.vt.checkQrCode.isChecked = true
    }
    if (team != null && team.sendImg == 1) {
        activity.vt.checkSendImg.isChecked = true
    }

    if (team != null && team.sendVideo == 1) {
        activity.vt.checkSendVideo.isChecked = true
    }

    if (team != null && team.sendLink == 1) {
        activity.vt.checkSendLink.isChecked = true
    }

    if (team != null && team.sendCard == 1) {
        activity.vt.checkSendCard.isChecked = true
    }
    if (team != null && team.sendGroupCard == 1) {
        activity.vt.checkSendGroupCard.isChecked = true
    }
    if (team != null && team.sendCustomEmoji == 1) {
        activity.vt.checkSendCustomEmoji.isChecked = true
    }

    // A null team also lands in the else branch; when speak is 1, contentLayout is not made
    // visible here.
    if (team != null && team.speak == 1) {
        activity.vt.checkSpeak.isChecked = true
    } else {
        activity.vt.contentLayout.gone()
    }
}
