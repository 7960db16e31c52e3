/*
 * Turns a privacy-setting response into UI state: success refreshes the user via updateUserInfo
 * and sets modifyPrivacySetting, while error posts the exception message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.PrivacySetViewModel.UserUiModel

class ModifyPrivacySettingResultTask(private val result: HttpHelper<*>,private val viewModel:PrivacySetViewModel) {
    suspend fun execute(){
        // Results that are neither Success nor Error leave _uiState unchanged.
        if (result is HttpHelper.Success) {
            viewModel.user?.updateUserInfo()
            viewModel._uiState.value =
                UserUiModel(modifyPrivacySetting = true)
        } else if(result is HttpHelper.Error){
            viewModel._uiState.value =
                UserUiModel(showError = result.exception.message)
        }
    }
}
