/*
 * Saves a housekeeping rule by sending the map as a JSON body. On the main dispatcher it then
 * replaces the UI state with either a success flag or the error message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.TeamSettingUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velretia.socket.xmpp.http.toJsonRequestBody

internal suspend fun com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.setGroupHousekeep(map: kotlin.collections.HashMap<kotlin.String, kotlin.String>) {
    // The map is sent unchanged; unlike the delete call, no groupId is added here.
    val params = map.toJsonRequestBody()
    val responses = httpHelper.setGroupHousekeep(params)
    withContext(Dispatchers.Main) {
        when (responses) {
            is HttpHelper.Success -> {
                _uiState.value = TeamSettingUiModel(setGroupHousekeep = true)
            }

            is HttpHelper.Error -> {
                _uiState.value = TeamSettingUiModel(showError = responses.exception.message)
            }

        }
    }
}
