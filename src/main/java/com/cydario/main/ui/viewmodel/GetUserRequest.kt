/*
 * Fetches the user for the model's userId from a coroutine and publishes the outcome as a new UI
 * state, showing the model's loading indicator first only when isDialog is true.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.http.getUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetUserRequest(
    private val isDialog: Boolean,
    private val model: ProfileSettingModel
) {
    suspend operator fun invoke() {
        if (isDialog) {
            withContext(Dispatchers.Main) {
                model.showLoading()
            }
        }
        // Only the loading call and the state writes are switched to Main; a null result becomes a
        // showError state instead of a user state.
        val result = getUser(model.userId, false)
        withContext(Dispatchers.Main) {
            if (result != null) {
                model._uiState.value =
                    ProfileSettingModel.ProfileSettingUIModel(user = result)
            } else {
                model._uiState.value = ProfileSettingModel.ProfileSettingUIModel(showError = "")
            }
        }
    }
}
