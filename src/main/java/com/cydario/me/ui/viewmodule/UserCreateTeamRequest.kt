/*
 * Builds the create-team parameters, calls httpHelper without changing dispatcher, and then passes
 * the result to applyUserCreateTeamResult on the main dispatcher.
 */
package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CouponViewModel.userCreateTeamRequest(type: Int) {
    // Any type other than 2 sends an empty map.
    val map = HashMap<String, String>()
    // Type 2 creates the team with housekeeping enabled
    if (type == 2) {
        map["housekeepOpen"] = "1"
    }
    val userCreateTeamResult = httpHelper.userCreateTeam(map)
    withContext(Dispatchers.Main) {
        applyUserCreateTeamResult(userCreateTeamResult)
    }
}
