/*
 * Binds a phone to the account as a suspend closure: it shows loading on the main thread, sends
 * the device's unique id and the optional account to bindingPhone, then switches back to the main
 * thread to publish either the returned JSON or the error message on the view model's _uiState.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.HashMap

//绑定手机号
class AccountManagerViewModelBindingPhoneClosure(
    private val viewModel: AccountManagerViewModel,
    private val account: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //显示Loading
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        val map: HashMap<String, String> = HashMap()
        map.put("number", AppUtils.getUniqueId(BaseApp.appContext).toString())   //  获取设备号
        // A null account leaves the "account" key out of the request rather than sending an empty
        // value.
        account?.let {
            map.put("account", it)
        }
        // 执行网络请求
        val result = viewModel.httpHelper.bindingPhone(map)

        // 切换到主线程处理结果
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // Each outcome sets a new UserUiModel, so any field not passed here takes its
                    // default instead of keeping an earlier value.
                    viewModel._uiState.value = AccountManagerViewModel.UserUiModel(
                        bindingPhone = result.data as JsonObject,
                    )
                }

                is HttpHelper.Error -> {
                    viewModel._uiState.value = AccountManagerViewModel.UserUiModel(
                        showError = result.exception.message
                    )
                }
            }
        }
    }
}
