/*
 * Reports the shield request outcome to the UI: success sets secretMessaging to the shielded
 * SortEntry, error posts the exception message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.PrivacySetViewModel.UserUiModel
import app.contact.SortEntry

class SecretMessagingResultTask(private val result: HttpHelper<*>,private val viewModel:PrivacySetViewModel,private val model:SortEntry) {
    fun execute() {
        if (result is HttpHelper.Success) {
            // The UI receives the entry that was passed in, not anything from the response body.
            viewModel._uiState.value = UserUiModel(secretMessaging = model)
        } else if(result is HttpHelper.Error){
            viewModel._uiState.value =
                UserUiModel(showError = result.exception.message)
        }
    }
}
