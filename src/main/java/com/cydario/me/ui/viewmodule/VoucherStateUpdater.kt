/*
 * Publishes a coupon-list HTTP result as a new MineUiModel: success fills voucher with the
 * returned list.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.UserCoupon

internal fun UserInfoViewModel.applyVoucherResult(result: HttpHelper<List<UserCoupon>>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = UserInfoViewModel.MineUiModel(voucher = result.data)
        }

        is HttpHelper.Error -> {
            // Failure fills only showError from the exception's message; voucher keeps its
            // constructor default.
            _uiState.value = UserInfoViewModel.MineUiModel(showError = result.exception.message)
        }
    }
}
