/*
 * Puts the received text into tvPunishWay, and shows the time layout only when the view model's
 * punishWay equals 3.
 */
package com.cydario.main.ui.activity.team.ghose

import com.cydario.commonlib.helper.ext.setKtxVisible

private class HoseWelcomeTextBinder(
    private val activity: EditGroupHoseActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.vt.tvPunishWay.text = it
        activity.vt.layoutTime.setKtxVisible(activity.mViewModel.punishWay == 3)
    }
}
