/*
 * Works as a suspend lambda that ignores its scope, adds the user id to the caller's map and sends
 * that map through httpHelper. The outcome is written to _uiState.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Sends the privacy settings for the logged-in user and publishes the outcome on the main thread
class PrivacySetViewModelModifyPrivacySettingClosure(
    private val model: PrivacySetViewModel,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This changes the caller's map in place. A null user id is sent as an empty string rather
        // than left out.
        map["userId"] = userId.orEmpty()
        val result = model.httpHelper.modifyPrivacySetting(map)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // A successful result only sets this flag, and no response data is kept.
                    model._uiState.value = PrivacySetViewModel.UserUiModel(modifyPrivacySetting = true)
                }

                is HttpHelper.Error -> {
                    model._uiState.value = PrivacySetViewModel.UserUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
