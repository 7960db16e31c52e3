/*
 * Asks the server to delete the profile's user as a friend, then switches to the main dispatcher
 * to publish the outcome. A success sets isSuccess to true, and an error carries its exception
 * message, through the model's backing UI state.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileSettingModelDelFriendsClosure(
    val model: ProfileSettingModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Unlike the blacklist call, a missing user is not rejected here; the id goes through
        // toString() either way.
        val map = hashMapOf(
            "userId" to model.user.value?.id.toString()
        )
        val result = model.httpHelper.delFriends(map)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // Each outcome replaces the whole UI model, so the other fields take the
                    // constructor's defaults rather than earlier values.
                    model._uiState.value = ProfileSettingModel.ProfileSettingUIModel(isSuccess = true)
                }

                is HttpHelper.Error -> {
                    model._uiState.value = ProfileSettingModel.ProfileSettingUIModel(errorMsg = result.exception.message)
                }
            }
        }
    }
}
