/*
 * Registers an account: shows loading on the main thread, adds device and phone-or-mailbox entries
 * to the caller's map p, posts it as JSON via httpHelper, and then sets the view model's UI state
 * on the main thread from the Success or Error result.
 */
package com.cydario.login.ui.viewmodule

import android.os.Build
import com.google.gson.Gson
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.saveAccount
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.login.ui.viewmodule.SignViewModel.UserUiModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SignViewModelRegister(private val viewModel: SignViewModel, private val p: HashMap<String, String>) {
    suspend fun run() {
        withContext(Dispatchers.Main){
            viewModel.showLoading()
        }
        p["deviceNo"] = AppUtils.getUniqueId(BaseApp.appContext)
        p["deviceName"] = Build.MODEL
        // type 1 = phone, anything else = mailbox
        when (viewModel.view.type.value) {
            // Spaces are stripped from phone numbers, so "138 0000 0000" is sent as "13800000000";
            // a mailbox is sent unchanged.
            1 -> p["phone"] = "${viewModel.view.account.value}".replace(" ", "")
            else -> p["mailbox"] = "${viewModel.view.account.value}"
        }
        // Only the logged copy drops the password key; the request body is built from the full
        // map, password included.
        val data = viewModel.httpHelper.register(Gson().toJson(p).apply { Logger.d(Gson().toJson(p - "password")) }
            .let { it.toRequestBody("application/json".toMediaTypeOrNull()) })
        withContext(Dispatchers.Main) {
            when (data) {
                is HttpHelper.Success -> data.data?.putLoginUserInfo()
                    .also {
                        // This block runs even when data.data is null, because also follows the
                        // safe call; saveAccount and the UI state then get a null user.
                        saveAccount(p, data.data)
                        viewModel._uiState.value = UserUiModel(user = data.data)
                    }
                is HttpHelper.Error -> viewModel._uiState.value = UserUiModel(showError = data.exception.message)
            }
        }
    }
}
