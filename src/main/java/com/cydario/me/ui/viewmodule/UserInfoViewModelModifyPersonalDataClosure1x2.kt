/*
 * Maps an already finished modify request onto the view model's UI state, setting the
 * modifyNickname flag on success or the error message on failure. It does no thread switch itself,
 * so the caller picks the dispatcher.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the outcome of modifying the personal data.
 */
class UserInfoViewModelModifyPersonalDataClosure1x2(
    private val model: UserInfoViewModel,
    private val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (result) {
            is HttpHelper.Success -> {
                model._uiState.value = UserInfoViewModel.MineUiModel(modifyNickname = true)
            }

            is HttpHelper.Error -> {
                model._uiState.value = UserInfoViewModel.MineUiModel(showError = result.exception.message)
            }
        }
    }
}
