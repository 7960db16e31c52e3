/*
 * Publishes a clear-group-member response to _uiState: a success with non-null data becomes
 * getClearGroupMember, and an error becomes showError.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.MemberClear

private suspend fun TeamSettingModel.updateClearGroupMember(result: HttpHelper<MemberClear>) {
    if (result is HttpHelper.Success) {
        // A success with null data leaves _uiState unchanged.
        result.data?.let { vo ->
            _uiState.value = TeamSettingUiModel(getClearGroupMember = vo)
        }
    } else if (result is HttpHelper.Error) {
        _uiState.value = TeamSettingUiModel(showError = result.exception.message)
    }
}
