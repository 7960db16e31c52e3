package com.cydario.main.ui.viewmodel.trends

import com.velretia.socket.model.TrendsModel
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper

internal fun tripleResult(
    result: HttpHelper<Int?>,
    model: TrendsViewModel,
    type: Int,
    item: TrendsModel,
    position: Int,
) {
    when (result) {
        is HttpHelper.Success -> result.data?.let {
            // 1: collect, 2: like, otherwise: reward
            when (type) {
                // Collect toggles only when the returned count is not negative. Otherwise the item is
                // unchanged, but its position is still notified.
                1 -> if (it >= 0) {
                    // 1 - x flips the flag: 0 becomes 1, and 1 becomes 0.
                    item.isCollect = 1 - item.isCollect
                    item.collectNum = it
                }

                2 -> {
                    item.isLike = 1 - item.isLike
                    item.likeNum = it
                }

                else -> {
                    item.rewardNum = it
                    toast("打赏成功")
                }
            }
            model._uiState.value =
                TrendsViewModel.TrendsUiModel(triple = position)
        }

        is HttpHelper.Error -> model._uiState.value =
            TrendsViewModel.TrendsUiModel(showError = result.exception.message)
    }
}
