/*
 * Checks an entered code for the account phone: it shows loading on Main, calls vidPhone with
 * phone and code, then replaces _uiState on Main.
 */
package com.cydario.login.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ForgotPwdViewModel.vidPhoneCoroutine(code:String) {
    withContext(Dispatchers.Main) { showLoading() }
    // The phone number is sent with all spaces removed
    val response = httpHelper.vidPhone(hashMapOf("phone" to view.account.value.toString().replace(" ", ""),"code" to code))
    withContext(Dispatchers.Main){
        // Success data is cast to JsonObject, so any other type throws ClassCastException; Error
        // carries the exception message instead.
        when (response) {
            is HttpHelper.Success -> _uiState.value = ForgotPwdViewModel.PwdUiModel(vidPhone = response.data as JsonObject)
            is HttpHelper.Error -> _uiState.value = ForgotPwdViewModel.PwdUiModel(showError = response.exception.message)
        }
    }
}
