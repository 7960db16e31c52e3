/*
 * Saves privacy settings: adds the user id to the caller's map, sends it through the model's HTTP
 * helper, then publishes the outcome to the view model's UI state on the main thread.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.http.core.HttpHelper
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModelModifyPrivacySettingClosure(
        val model: MainViewModel,
        val map: HashMap<String, Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        map["userId"] = getUserId()
        val result = model.getHttpHelper().modifyPrivacySetting(map)
        withContext(Dispatchers.Main) {
            // Any result other than Success or Error leaves the UI state unchanged.
            if (result is HttpHelper.Success) {
                model._uiState.setValue(MainViewModel.MainUiModel(modifyPrivacySuccess = true))
            } else if (result is HttpHelper.Error) {
                model._uiState.setValue(MainViewModel.MainUiModel(showError = result.exception.message))
            }
        }
    }
}
