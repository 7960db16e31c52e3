/*
 * Maps an HttpHelper result onto a new UI state: Success sets userSign, and Error passes the
 * exception message to showError2.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper

/** 方法名: userSignResult
*/
internal fun FindViewModel.userSignResult(invoke: HttpHelper<Any?>) {
    // Success data is ignored.
    when (invoke) {
        is HttpHelper.Success -> _uiState.value = FindViewModel.FindUiModel(
            userSign = true
        )
        is HttpHelper.Error -> _uiState.value = FindViewModel.FindUiModel(
            showError2 = invoke.exception.message
        )
    }
}
