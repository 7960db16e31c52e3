/*
 * Turns the result of fetching the auto-reply setting into a new AutoReplyUiModel on _uiState.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.AutoReply

/**
 * Each branch replaces the whole model, so fields not named here fall back to their defaults;
 * other result types leave the state unchanged.
 */
fun AutoReplyViewModel.autoReplySettingUi(result: HttpHelper<AutoReply>, isUpdate: Boolean) {
    if (result is HttpHelper.Success) {
        _uiState.value=AutoReplyViewModel.AutoReplyUiModel(getAutoReplySetting = result.data,isUpdate = isUpdate)
    } else if (result is HttpHelper.Error) {
        _uiState.value=AutoReplyViewModel.AutoReplyUiModel(showError = result.exception.message)
    }
}
