package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper

/** 方法名: userSignResult
*/
internal fun FindViewModel.userSignResult(invoke: HttpHelper<Any>) {
    // Success data is ignored, only adIsSign is set; error text goes to last.
    when (invoke) {
        is HttpHelper.Success -> _uiState.value = FindViewModel.FindUiModel(
            adIsSign = true
        )
        is HttpHelper.Error -> _uiState.value = FindViewModel.FindUiModel(
            last = invoke.exception.message
        )
    }
}
