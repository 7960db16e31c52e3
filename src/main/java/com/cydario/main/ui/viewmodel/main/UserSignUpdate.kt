/*
 * Publishes the outcome of a user sign fetch: the possibly null SignModel goes under getUserSign
 * on success, otherwise the error message goes under showError2, the same field sign reminders
 * use.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.SignModel
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel

internal fun FindViewModel.applyUserSign(helper: HttpHelper<SignModel?>) {
    when (helper) {
        is HttpHelper.Error -> _uiState.value = FindUiModel(
            showError2 = helper.exception.message
        )
        is HttpHelper.Success -> _uiState.value = FindUiModel(
            getUserSign = helper.data
        )
        else -> {}
    }
}
