/*
 * Deletes a group housekeeping rule through the repository, tagging the request with the current
 * session as the group, then publishes the outcome to UI state on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.TeamSettingUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.delGroupHousekeep(map: kotlin.collections.HashMap<kotlin.String, kotlin.String>) { map
        .put("groupId", sessionId.toString())
    val responses = httpHelper.delGroupHousekeep(map)
    withContext(Dispatchers.Main) {
        when (responses) {
            is HttpHelper.Success -> {
                _uiState.value = TeamSettingUiModel(delGroupHousekeep = true)
            }

            is HttpHelper.Error -> {
                _uiState.value = TeamSettingUiModel(showError = responses.exception.message)
            }

        }
    }
}
