package com.cydario.me.ui.viewmodule

import com.velretia.socket.model.BuyExp
import com.velretia.socket.model.BuyGroupExpansion
import com.cydario.commonlib.http.core.HttpHelper

/**
 * Converts group-expansion purchase options from a response into BuyExp entries and publishes them
 * as expCard. On failure it publishes the error message instead. Every call replaces the whole
 * state.
 */
internal fun CouponViewModel.applyGroupExpansionConfig(result: HttpHelper<List<BuyGroupExpansion>>) {
    when(result) {
        is HttpHelper.Success -> {
            arrayListOf<BuyExp>().apply {
                // Null data adds nothing, but the empty list is still published.
                result.data?.forEach {
                    // The expansion count is converted to Double so it fits the same expValue
                    // field that activity points use.
                    add(
                        BuyExp(
                            expValue = it.groupDilatationCount.toDouble(),
                            id = it.id,
                            mark = it.mark,
                            price = it.money,
                            expType = it.type,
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
