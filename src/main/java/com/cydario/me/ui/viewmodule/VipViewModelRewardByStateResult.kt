/*
 * Maps a response holding a list of grade records onto the UI state.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.VipGradeRecordVo

fun VipViewModel.applyRewardByStateResult(result: HttpHelper<List<VipGradeRecordVo>>) {
    // Each outcome sets a fresh VipUiModel, so the previous rewardByState or error is dropped.
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = VipViewModel.VipUiModel(rewardByState = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = VipViewModel.VipUiModel(showError = result.exception.message)
        }
    }
}
