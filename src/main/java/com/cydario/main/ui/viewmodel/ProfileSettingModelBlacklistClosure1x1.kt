/*
 * Coroutine body that turns an HTTP response into the UI state of the model reached through the
 * outer closure, flagging the blacklist on success or carrying the exception message on error.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.CoroutineScope

class ProfileSettingModelBlacklistClosure1x1(
    private val outer: ProfileSettingModelBlacklistClosure,
    private val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A result that is neither Success nor Error matches no branch and leaves the state
        // unchanged.
        when (result) {
            is HttpHelper.Success -> {
                outer.model._uiState.value = ProfileSettingModel.ProfileSettingUIModel(blacklist = true)
            }
            is HttpHelper.Error -> outer.model._uiState.value =
                ProfileSettingModel.ProfileSettingUIModel(showError = result.exception.message)
        }
    }
}
