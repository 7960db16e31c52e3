/*
 * Maps a check result onto _uiState: Success sets dkCheck to true, and Error puts its exception
 * message in showError2.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper

class DkCheckUiUpdate(
    private val result: HttpHelper<Any>,
    private val viewModel: FindViewModel
) {
    fun update() {
        if (result is HttpHelper.Success) {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(dkCheck = true)
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(showError2 = result.exception.message)
        }
    }
}
