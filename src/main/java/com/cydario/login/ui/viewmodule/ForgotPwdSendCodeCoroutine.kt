/*
 * Requests a phone verification code: it shows loading on Main, sends type and the account phone
 * to getPhoneCode in the caller's context, then switches back to Main to publish the outcome.
 */
package com.cydario.login.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ForgotPwdViewModel.sendCodeCoroutine() {
    withContext(Dispatchers.Main) { showLoading() }
    // The phone number is sent with all spaces removed
    val response = httpHelper.getPhoneCode(hashMapOf("type" to "5","phone" to view.account.value.toString().replace(" ", "")))
    withContext(Dispatchers.Main){
        // Success only turns progress off; Error shows the exception message, which can be null.
        when (response) {
            is HttpHelper.Success -> _uiState.value = ForgotPwdViewModel.PwdUiModel(showProgress = false)
            is HttpHelper.Error -> _uiState.value = ForgotPwdViewModel.PwdUiModel(showError = response.exception.message)
        }
    }
}
