/*
 * Publishes a VIP member list on success or the exception message on error, each as a fresh
 * MineUiModel; other results change nothing.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.VipMember

internal fun UserInfoViewModel.updateLiangConfig(result: HttpHelper<List<VipMember>>) {
    if (result is HttpHelper.Success) {
        _uiState.value = UserInfoViewModel.MineUiModel(getLiangConfig = result.data)
    } else if (result is HttpHelper.Error) {
        _uiState.value = UserInfoViewModel.MineUiModel(showError = result.exception.message)
    }
}
