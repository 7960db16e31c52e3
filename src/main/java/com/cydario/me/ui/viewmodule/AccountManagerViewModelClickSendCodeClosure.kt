/*
 * Requests a verification code as a suspend closure: after showing loading on the main thread, it
 * picks the channel from vaildType, sending the account as a phone number with type "6" when
 * vaildType is 1 and as an email address otherwise. It then returns to the main thread to post
 * getCode = true or the error message to _uiState.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.HashMap

class AccountManagerViewModelClickSendCodeClosure(
    private val viewModel: AccountManagerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        //显示Loading
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        val map: HashMap<String, String> = HashMap()
        // Any vaildType value other than 1 takes the email branch.
        val result = if (viewModel.vaildType.value == 1) {
            map.put("type", "6")
            map.put("phone", viewModel.account.value.toString())
            // 执行网络请求
            viewModel.httpHelper.getPhoneCode(map)
        } else {
            map.put("emil", viewModel.account.value.toString())
            viewModel.httpHelper.getEmilCode(map)
        }

        // 切换到主线程处理结果
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // Success only flags that a code was sent; the response data is not read.
                    viewModel._uiState.value = AccountManagerViewModel.UserUiModel(
                        getCode = true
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
