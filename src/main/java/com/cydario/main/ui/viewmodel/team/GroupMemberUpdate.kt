package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

private fun TeamSettingModel.updateGroupMember(result: HttpHelper<JsonObject>) {
    if (result is HttpHelper.Success) {
        // A success with null data is still published, as a null getGroupMember.
        _uiState.value = TeamSettingUiModel(getGroupMember = result.data)
    } else if (result is HttpHelper.Error) {
        _uiState.value = TeamSettingUiModel(showGroupMemberError = result.exception.message)
    }
}
