/*
 * Publishes the banned-user list on success, even when it is null, and sets showError1 on error.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.BanUser
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel

internal fun FindViewModel.bannedUserListResult(data: HttpHelper<List<BanUser>?>) {
    if (data is HttpHelper.Success) {
        _uiState.value = FindUiModel(
            bannedUserList = data.data
        )
    } else if (data is HttpHelper.Error) {
        // The exception message is dropped here, unlike in the other error handlers.
        _uiState.value = FindUiModel(
            showError1 = ""
        )
    }
}
