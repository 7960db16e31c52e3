/*
 * Sends a phone-binding request for the view model: shows loading on Main, builds parameters from
 * the device unique id and an optional account, awaits httpHelper, then publishes a new
 * UserUiModel on Main.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.ui.viewmodule.AccountManagerViewModel.UserUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend  fun AccountManagerViewModel.bindingPhone(account: String?){
    withContext(Dispatchers.Main) {
        showLoading()
    }
    val params = hashMapOf(
        Pair("number", "${AppUtils.getUniqueId(BaseApp.appContext)}")
    )
    // A null account leaves the key out of the request instead of sending an empty value.
    account?.let {
        params["account"] = account
    }
    val helper = httpHelper.bindingPhone(params)
    withContext(Dispatchers.Main) {
        // Each branch replaces the whole UiModel, so flags from an earlier state are dropped.
        when (helper) {
            is HttpHelper.Success -> _uiState.value = UserUiModel(bindingPhone = helper.data as JsonObject)
            is HttpHelper.Error -> _uiState.value = UserUiModel(showError = helper.exception.message)
        }
    }

}
