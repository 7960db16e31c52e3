/*
 * Maps a ban-user request result onto the view model's _uiState, replacing the whole state.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper

class BanUserUiUpdate(
    private val result: HttpHelper<String?>,
    private val viewModel: FindViewModel
) {
    fun update() {
        val banUser = (result as? HttpHelper.Success<String>)?.data
        // A Success with null or blank data changes nothing, and an Error sets showError1 to an
        // empty string rather than to the exception message.
        if (banUser.isNullOrBlank()) {
            if (result is HttpHelper.Error) {
                viewModel._uiState.value = FindViewModel.FindUiModel(showError1 = "")
            }
        } else {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(getBanUser = banUser)
        }
    }
}
