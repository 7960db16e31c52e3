/*
 * Publishes the coupon state list from a prizes-count request as integral screen state, or the
 * error message when the request fails.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.CouponSateVo

internal fun IntegralViewModel.handlePrizesNum(result: HttpHelper<List<CouponSateVo>>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(getPrizesNum = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = IntegralViewModel.IntegralUiModel(showError = result.exception.message)
        }
    }
}
