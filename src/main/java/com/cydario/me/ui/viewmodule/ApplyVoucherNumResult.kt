/*
 * Puts the CouponSateVo list from a successful result into the voucherNum field of the UI state on
 * the main dispatcher. A failure sets only showError instead.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CouponSateVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CouponViewModel.applyVoucherNumResult(result: HttpHelper<MutableList<CouponSateVo>>) {
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                // A fresh state object is assigned, so fields set by earlier results, such as
                // voucher, go back to their defaults.
                _uiState.value = CouponViewModel.UserUiModel(voucherNum = result.data)
            }

            is HttpHelper.Error -> {
                _uiState.value = CouponViewModel.UserUiModel(showError = result.exception.message)
            }
        }
    }
}
