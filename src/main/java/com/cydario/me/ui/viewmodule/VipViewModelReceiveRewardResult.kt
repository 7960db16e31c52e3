/*
 * Maps a reward-claim response onto the UI state.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

fun VipViewModel.applyReceiveRewardResult(result: HttpHelper<Any>) {
    // Each branch replaces the whole state, so fields not passed fall back to their defaults.
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = VipViewModel.VipUiModel(receiveReward = true)
        }

        is HttpHelper.Error -> {
            _uiState.value = VipViewModel.VipUiModel(showError = result.exception.message)
        }
    }
}
