/*
 * Sends a phone or email replacement request, saves the new account into the stored login info on
 * success, and then posts the result or the error to the UI state on the main thread. The caller's
 * map is changed in place to add the id and phone fields.
 */
package com.cydario.login.ui.viewmodule

import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 替换手机号或邮箱
 */
internal suspend fun SignViewModel.replaceInfoBody(
    map: HashMap<String, String>,
) {
    withContext(Dispatchers.Main) {
        showLoading()
    }
    map.put("id", getUserId().toString())
    // If an old account is set, it goes in "phone" and the current account goes in "newPhone".
    // Otherwise the current account is sent as "phone". Spaces are removed, so "138 0000" becomes
    // "1380000".
    if (!oldAccount.value.isEmptyBase()){
        map.put("phone", oldAccount.value.toString().replace(" ",""))
        map.put("newPhone", account.value.toString().replace(" ",""))
    }else{
        map.put("phone", account.value.toString().replace(" ",""))
    }
    val result = httpHelper.replacePhone(
        map = map
    )
    if (result is HttpHelper.Success) {
        val loginUserInfo = loginUserInfo()
        // The stored phone keeps its spaces, unlike the values sent in the request.
        loginUserInfo?.phone = account.value.toString()
        loginUserInfo?.let { it.putLoginUserInfo() }
    }
    withContext(Dispatchers.Main) {
        if (result is HttpHelper.Success) {
            _uiState.value = UserUiModel(replaceInfo = result.data)
        } else if (result is HttpHelper.Error) {
            _uiState.value = UserUiModel(showError = result.exception.message)
        }
    }
}
