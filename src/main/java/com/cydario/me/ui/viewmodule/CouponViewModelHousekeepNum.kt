/*
 * Publishes the housekeeping counts from a successful response, or the error message on failure,
 * each as a fresh state that replaces the previous one.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CardGroupHoseNumVo

internal fun CouponViewModel.applyHousekeepNum(result: HttpHelper<List<CardGroupHoseNumVo>>) {
    if (result is HttpHelper.Success) {
        _uiState.value = CouponViewModel.UserUiModel(
            housekeepNum = result.data
        )
    } else if (result is HttpHelper.Error) {
        _uiState.value = CouponViewModel.UserUiModel(
            showError = result.exception.message
        )
    }
}
