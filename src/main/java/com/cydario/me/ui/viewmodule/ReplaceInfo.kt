/*
 * Shows loading on the main thread, writes the area code without "+" into the caller's map as
 * phonePrefix, sends the map through replacePhone or replacePhone2, then publishes success or the
 * error message as a new UserUiModel back on the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.AccountManagerViewModel.UserUiModel
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountManagerViewModel.replaceInfo(
    map: HashMap<String, String>,
    type: Int
) {
    withContext(Dispatchers.Main) { showLoading() }
    map["phonePrefix"] = areaCode.value.toString().replace("+","")
    // Type 1 or 3 selects replacePhone; every other type, 2 for example, goes to replacePhone2.
    val result =
        if (type == 1 || type == 3) httpHelper.replacePhone(map) else httpHelper.replacePhone2(map)
    withContext(Dispatchers.Main){
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value = UserUiModel(replaceInfo = true)
            }
            is HttpHelper.Error -> {
                _uiState.value = UserUiModel(showError = result.exception.message)
            }
        }
    }
}
