/*
 * Turns one prize-info request result into a fresh IntegralUiModel in the view model's _uiState:
 * the data on success, or the exception message as showError on failure.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.PrizeIntegralModel

/**
 * 获取是否有抽奖次数数据更新Ui状态
 */
internal class PrizeInfoUpdate(
    private val result: HttpHelper<PrizeIntegralModel>,
    private val viewModel: IntegralViewModel
) {
    /**
     * Each call replaces the whole state, so values set by earlier updates are not carried over.
     */
    fun update() {
        when (result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value = IntegralViewModel.IntegralUiModel(
                    prizeInfo = result.data
                )
            }

            is HttpHelper.Error -> {
                viewModel._uiState.value =
                    IntegralViewModel.IntegralUiModel(
                        showError = result.exception.message
                    )
            }
        }
    }
}
