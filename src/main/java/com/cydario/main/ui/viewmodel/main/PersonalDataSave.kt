/*
 * Sends personal data changes for the logged-in user, copies sex and birthday into the stored
 * login info on success, then publishes the outcome as a new UI state on the main thread.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.http.core.HttpHelper

import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FindViewModel.savePersonalData(isDialog: Boolean, map: HashMap<String, String>) {
    // Only the dialog path shows progress, set on Main like every other _uiState write here.
    if (isDialog) withContext(Dispatchers.Main) {
        showPersonalDataLoading()
    }
    // A missing user id is sent as an empty string.
    map["id"] = getUserId().orEmpty()
    val result = httpHelper.modifyPersonalData(map)
    if (result is HttpHelper.Success) {
        loginUserInfo()?.apply {
            // Both entries must be present and numeric whenever stored login info exists, or these
            // conversions throw.
            sex = map["sex"]!!.toInt()
            birthday = map["birthday"]!!.toLong()
        }?.also {
            it.putLoginUserInfo()
        }
    }
    withContext(Dispatchers.Main) {
        _uiState.value = when (result) {
            is HttpHelper.Success -> FindViewModel.FindUiModel(modifyPersonalData = true)
            is HttpHelper.Error -> FindViewModel.FindUiModel(showError3 = result.exception.message)
        }
    }
}
