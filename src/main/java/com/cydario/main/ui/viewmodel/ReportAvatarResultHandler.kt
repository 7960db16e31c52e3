/*
 * When invoked, turns an HTTP result into a new UI state on the model: success sets addReport
 * true, failure carries the exception message in showError, and other results are ignored.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

class ReportAvatarResultHandler(
    private val result: HttpHelper<*>,
    private val model: ProfileSettingModel,
) {
    operator fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                model._uiState.value =
                    ProfileSettingModel.ProfileSettingUIModel(addReport = true)
            }

            is HttpHelper.Error -> {
                model._uiState.value =
                    ProfileSettingModel.ProfileSettingUIModel(showError = result.exception.message)
            }
        }
    }
}
