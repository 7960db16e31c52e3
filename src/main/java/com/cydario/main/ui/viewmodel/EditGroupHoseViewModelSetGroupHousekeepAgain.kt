/*
 * Follows the same flow as setGroupHousekeep: it serializes the map to JSON, calls the same
 * repository endpoint and publishes the result on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.TeamSettingUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velretia.socket.xmpp.http.toJsonRequestBody

internal suspend fun com.cydario.main.ui.viewmodel.EditGroupHoseViewModel.setGroupHousekeepAgain(map: kotlin.collections.HashMap<kotlin.String, kotlin.String>) {
    val params = map.toJsonRequestBody()
    val responses = httpHelper.setGroupHousekeep(params)
    withContext(Dispatchers.Main) {
        when (responses) {
            is HttpHelper.Success -> {
                // Success sets the same setGroupHousekeep flag as the first save, so observers
                // cannot tell the two calls apart by their state.
                _uiState.value = TeamSettingUiModel(setGroupHousekeep = true)
            }

            is HttpHelper.Error -> {
                _uiState.value = TeamSettingUiModel(showError = responses.exception.message)
            }

        }
    }
}
