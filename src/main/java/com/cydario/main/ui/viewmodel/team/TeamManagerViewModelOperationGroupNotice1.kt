/*
 * Sends a group-notice operation as a JSON body and turns the response into a new UI state on the
 * main thread.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.TeamManagerUiModel

import com.velretia.socket.xmpp.http.toJsonRequestBody

import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.RequestBody

suspend fun TeamManagerViewModel.operationGroupNoticeRequest(map: HashMap<String, String>) {
    val body: RequestBody = map.toJsonRequestBody()
    val result = httpHelper.operationGroupNotice(body)
    // The state is written only after switching to the main dispatcher, so callers may run this
    // from a background dispatcher; results other than Success or Error change nothing.
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            _uiState.value = TeamManagerUiModel(operationGroupNotice = true)
        } else if (result is HttpHelper.Error) {
            _uiState.value =
                TeamManagerUiModel(showError = result.exception.message)
        }
    }
}
