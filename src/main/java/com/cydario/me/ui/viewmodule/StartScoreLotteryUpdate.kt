/*
 * Writes the outcome of a lottery-start request to the view model's _uiState as a new
 * IntegralUiModel, filling startLottery on success or showError on failure.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.PrizeIntegralModel

/**
 * 积分抽奖接口获取数据更新Ui状态
 */
internal class StartScoreLotteryUpdate(
    private val result: HttpHelper<PrizeIntegralModel>,
    private val viewModel: IntegralViewModel
) {
    /**
     * 更新数据
     */
    fun update() {
        when (result) {
            is HttpHelper.Success -> {
                // The new model sets only startLottery, so prize info shown before is not kept.
                viewModel._uiState.value =
                    IntegralViewModel.IntegralUiModel(startLottery = result.data)
            }

            is HttpHelper.Error -> {
                viewModel._uiState.value =
                    IntegralViewModel.IntegralUiModel(showError = result.exception.message)
            }
        }
    }
}
