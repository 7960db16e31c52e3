/*
 * Sends the entered account for verification and reports the outcome: after a main-thread step,
 * the request runs on the caller's context, then the result is written to the view model's UI
 * state on the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

//验证手机号或邮箱，结果切回主线程更新界面
class AccountManagerViewModelClickViladNextClosure(
    private val viewModel: AccountManagerViewModel,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, AccountManagerViewModelClickViladNextClosure1x1(viewModel))
        // Only vaildType 1 sends a phone request; any other value, null included, sends the
        // account as an email.
        val result = if(viewModel.vaildType.value == 1){
            map["phone"] = viewModel.account.value.toString()
            viewModel.httpHelper.verificationPhone(map)
        }else{
            map["email"] = viewModel.account.value.toString()
            viewModel.httpHelper.replaceEmail(map)
        }
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    viewModel._uiState.value = AccountManagerViewModel.UserUiModel(verificationPhone = true)
                }
                is HttpHelper.Error -> {
                    // showError gets the exception message, which may be null.
                    viewModel._uiState.value = AccountManagerViewModel.UserUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
