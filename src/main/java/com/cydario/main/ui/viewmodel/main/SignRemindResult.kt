/*
 * Publishes a sign reminder outcome: on success the caller's signRemind value goes into the UI
 * state, and on error the message goes under showError2.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel

internal fun FindViewModel.applySignRemindResult(helper: HttpHelper<Any?>, signRemind: Int) {
    when (helper) {
        is HttpHelper.Error -> _uiState.value = FindUiModel(
            showError2 = helper.exception.message
        )
        is HttpHelper.Success -> _uiState.value = FindUiModel(
            signRemind = signRemind
        )
        else -> {}
    }
}
