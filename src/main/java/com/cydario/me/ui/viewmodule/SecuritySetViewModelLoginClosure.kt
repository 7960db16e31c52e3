package com.cydario.me.ui.viewmodule

import android.os.Build
import com.google.gson.Gson
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.ext.saveAccount
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cydario.commonlib.uikit.model.Account
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class SecuritySetViewModelLoginClosure(
    val viewModel: SecuritySetViewModel,
    val map: HashMap<String, String>,
    val account: Account
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        // Device fields are written into the caller's map, so the map passed to saveAccount below
        // carries them along with the credentials.
        map["deviceNo"] = AppUtils.getUniqueId(BaseApp.appContext)
        map["deviceName"] = Build.MODEL
        map["account"] = account.account
        map["password"] = account.password
        // Serialized only after all fields are set; keys added later would not reach the request
        // body.
        val paramsJson = Gson().toJson(map)
        val body = paramsJson.toRequestBody("application/json".toMediaTypeOrNull())
        val helper = viewModel.httpHelper.login(body)
        // UI state and login info are updated on the main thread.
        withContext(Dispatchers.Main) {
            when (helper) {
                is HttpHelper.Success -> {
                    // Skipped when data is null, though saveAccount and the success state still
                    // run.
                    helper.data?.putLoginUserInfo()
                    saveAccount(map, helper.data)
                    viewModel._uiState.value =
                        SecuritySetViewModel.UserUiModel(user = helper.data)
                }

                is HttpHelper.Error -> {
                    // Error state carries only the exception message, which may be null.
                    viewModel._uiState.value = SecuritySetViewModel.UserUiModel(
                        showError = helper.exception.message
                    )
                }
            }
        }
    }
}
