/*
 * Converts group-activity purchase options from a response into BuyExp entries and publishes them
 * as expCard. On failure it publishes the error message instead. Each call replaces the whole
 * state, so fields not passed take their default values.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.BuyExp
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.BuyGroupActive

/**
 * The activity point count maps straight onto expValue, and money maps onto price.
 */
internal fun CouponViewModel.applyGroupActiveConfig(result: HttpHelper<List<BuyGroupActive>>) {
    when(result) {
        is HttpHelper.Success -> {
            arrayListOf<BuyExp>().apply {
                // Null data adds nothing, but the empty list is still published and clears any
                // earlier state.
                result.data?.forEach {
                    add(
                        BuyExp(
                            expValue = it.activePointNum,
                            id = it.id,
                            mark = it.mark,
                            price = it.money,
                            expType = it.activeType,
                            give = it.give
                        )
                    )
                }
                _uiState.value = CouponViewModel.UserUiModel(
                    expCard = this
                )
            }
        }
        is HttpHelper.Error -> {
            _uiState.value = CouponViewModel.UserUiModel(
                showError = result.exception.message
            )
        }
    }
}
