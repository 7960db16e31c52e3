/*
 * Works as a suspend lambda that ignores the scope it is given and calls getBlacklist on the view
 * model's httpHelper. It then turns the result into a new UserUiModel and stores it in _uiState.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the blacklist and publishes the outcome on the main thread
class PrivacySetViewModelGetBlacklistClosure(
    private val model: PrivacySetViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = model.httpHelper.getBlacklist()
        // The request runs on the caller's dispatcher. Only the state assignment moves to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    model._uiState.value = PrivacySetViewModel.UserUiModel(getBlacklist = result.data)
                }

                is HttpHelper.Error -> {
                    model._uiState.value = PrivacySetViewModel.UserUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
