/*
 * Maps a response holding a list of VipMember onto the UI state.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.VipMember

fun VipViewModel.applyVipCenterResult(result: HttpHelper<List<VipMember>>) {
    // On success only vipCenter is set; on error only showError is set.
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = VipViewModel.VipUiModel(vipCenter = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = VipViewModel.VipUiModel(showError = result.exception.message)
        }
    }
}
