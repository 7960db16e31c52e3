package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.WinLotteryModel

/**
 * 中奖用户接口数据更新Ui状态
 */
internal class WinLotteryUpdate(
    private val result: HttpHelper<WinLotteryModel>,
    private val viewModel: IntegralViewModel
) {
    fun update() {
        when (result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value = IntegralViewModel.IntegralUiModel(
                    winLotteryUser = result.data
                )
            }

            is HttpHelper.Error -> {
                // Failures go to showError, the same field PrizeInfoUpdate fills, and the
                // new model drops any winner data.
                viewModel._uiState.value =
                    IntegralViewModel.IntegralUiModel(
                        showError = result.exception.message
                    )
            }
        }
    }
}
