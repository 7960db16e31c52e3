/*
 * Turns the question check into UI state: success sets isProblem from result.data, and error sets
 * showError; each assignment builds a fresh UserUiModel, so its other fields take their defaults.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.SecuritySetViewModel.UserUiModel

/**
 * 判断是否设置问题Request Result
 */
fun SecuritySetViewModel.isProblemResultUpdate(result: HttpHelper<Boolean>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value =
                UserUiModel(isProblem = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value =
                UserUiModel(showError = result.exception.message)
        }
    }
}
