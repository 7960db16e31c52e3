/*
 * Copies the fetched login settings and device list into the cached user, then publishes the user
 * or the error message as new UI state.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.UserLogin
import com.cydario.commonlib.http.core.HttpHelper

internal fun updateUserState(
    result: HttpHelper<UserLogin>,
    viewModel: LoginSetViewModel
) {
    if (result is HttpHelper.Success) {
        // With null data both fields become null; with a null user nothing is copied, yet state is
        // still emitted.
        viewModel.user?.loginSettings = result.data?.loginSettings
        viewModel.user?.userDevice = result.data?.userDevice
        viewModel._uiState.value = LoginSetViewModel.UserUiModel(user = result.data)
    } else if (result is HttpHelper.Error) {
        viewModel._uiState.value = LoginSetViewModel.UserUiModel(showError = result.exception.message)
    }
}
