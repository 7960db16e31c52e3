/*
 * Fetches the group for teamId and turns it into UI state. The request runs on the caller's
 * context, and each state change switches to Dispatchers.Main.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TeamManagerViewModel.loadTeamInfo(isDialog: Boolean) {
    // Loading is shown only for dialog-triggered loads.
    if (isDialog) withContext(Dispatchers.Main) { showTeamInfoLoading() }
    val params = hashMapOf("groupId" to teamId.toString())
    // A Success with null data changes no state.
    when (val result = httpHelper.getGroup(params)) {
        is HttpHelper.Success -> result.data?.let { groupVo ->
            // No group or role 0 is shown as an empty team
            if (groupVo.group == null || groupVo.role == 0) {
                withContext(Dispatchers.Main) { applyEmptyTeamInfo() }
            } else {
                val teamInfo = groupVo.toGroupInfo()
                // If toGroupInfo returns null, no state is applied.
                withContext(Dispatchers.Main) { teamInfo?.let { applyTeamInfo(it) } }
            }
        }

        is HttpHelper.Error -> withContext(Dispatchers.Main) { applyTeamInfoError(result) }
    }
}
