/*
 * Sends a caller-built map of friend settings to updateFriendsMark, then publishes the outcome on
 * the main dispatcher. Success is reported through isChatSuccess, kept apart from the delete
 * call's isSuccess. An error carries the exception message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class ProfileSettingModelUpdateChatSetClosure(
    val model: ProfileSettingModel,
    val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The map is passed through unchanged, so the caller must supply every key the request
        // needs.
        val result = model.httpHelper.updateFriendsMark(map)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    model._uiState.value = ProfileSettingModel.ProfileSettingUIModel(isChatSuccess = true)
                }
                is HttpHelper.Error -> {
                    // A null exception message yields a UI model whose errorMsg is null.
                    model._uiState.value = ProfileSettingModel.ProfileSettingUIModel(errorMsg = result.exception.message)
                }
            }
        }
    }
}
