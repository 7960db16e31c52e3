/*
 * Turns the account check response into a new UI model. Success carries the returned JsonObject,
 * and failure carries the exception message.
 */
package com.talbefen.messaging.viewmodel

import com.google.gson.JsonObject
import com.talbefen.messaging.viewmodel.MessagingViewModel.MessagingUiModel
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 验证是否可以发送消息
 */
internal fun MessagingViewModel.applyVerifyAccountResult(result: HttpHelper<JsonObject>) {
    when (result) {
        is HttpHelper.Success -> _uiState.value = MessagingUiModel(getAccount = result.data)
        is HttpHelper.Error -> {
            _uiState.value = MessagingUiModel(
                showAccountError = result.exception.message
            )
        }
    }
}
