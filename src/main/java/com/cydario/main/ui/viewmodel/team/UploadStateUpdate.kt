/*
 * Maps a JsonObject upload result into a new TeamUiModel. Success data goes in uploadImgSuccess
 * and the error message goes in showError, the same mapping uploadAvatar does inline.
 */
package com.cydario.main.ui.viewmodel.team

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

private fun CreateTeamViewModel.updateUploadState(result: HttpHelper<JsonObject>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = CreateTeamViewModel.TeamUiModel(uploadImgSuccess = result.data)
        is HttpHelper.Error -> _uiState.value =
            CreateTeamViewModel.TeamUiModel(showError = result.exception.message)
    }
}
