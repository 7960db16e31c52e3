/*
 * Turns a verification result into a new MessagingViewModel state by writing directly to its
 * _uiState. For this reason invoke must run on the main thread.
 */
package com.talbefen.messaging.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 验证密信消息  成功与失败
 */
class VerifyMsgUiUpdate constructor(
    private val result: HttpHelper<JsonObject>,     // 接口调用返回的结果
    private val viewModel: MessagingViewModel   // 更新UI时用到的viewModel
) {
    fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value =
                    MessagingViewModel.MessagingUiModel(verifyMsg = true)
            }
            is HttpHelper.Error -> {
                viewModel._uiState.value =
                    MessagingViewModel.MessagingUiModel(showVerifyMsgError = result.exception.message)
            }
            else -> {//没处理
            }
        }
    }
}
