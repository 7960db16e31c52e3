/*
 * Publishes a new UI state from an HTTP result; a result that is neither Success nor Error changes
 * nothing.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper

internal fun applyCopyKeepResult(result: HttpHelper<Any>, model: TeamSettingModel) {
    if (result is HttpHelper.Success) {
        // A fresh UiModel, so every other field takes its default.
        model._uiState.value = TeamSettingModel.TeamSettingUiModel(copyHouseKeep = true)
    } else if (result is HttpHelper.Error) {
        model._uiState.value = TeamSettingModel.TeamSettingUiModel(showError = result.exception.message)
    }
}
