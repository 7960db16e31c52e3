/*
 * Writes a request result holding a UserReceiveInfo list into the view model's _uiState, replacing
 * the whole ui model on success or error.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.UserReceiveInfo

internal fun updateUserReceiveInfo(
    result: HttpHelper<List<UserReceiveInfo>?>,
    model: BlessingBagViewModel,
) {
    // Any other HttpHelper case leaves _uiState untouched.
    when (result) {
        is HttpHelper.Success -> {
            model._uiState.value = BlessingBagViewModel.BlessingBagUiModel(
                userReceiveInfo = result.data
            )
        }

        is HttpHelper.Error -> {
            // Other fields take their defaults, so earlier data is dropped.
            model._uiState.value = BlessingBagViewModel.BlessingBagUiModel(
                showError = result.exception.message
            )
        }

        else -> Unit
    }
}
