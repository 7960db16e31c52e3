/*
 * Applies the burn-time list response: success stores a copied list in letterTimeData, and an
 * error publishes its message as a new UI model.
 */
package com.talbefen.messaging.viewmodel

import com.talbefen.messaging.model.LetterTimeModel
import com.talbefen.messaging.viewmodel.MessagingViewModel.MessagingUiModel
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 阅后焚毁时间列表
 */
internal fun MessagingViewModel.applySecretLetterTime(result: HttpHelper<List<LetterTimeModel>>) {
    when (result) {
        is HttpHelper.Success -> {
            letterTimeData = result.data?.toMutableList()?.apply {
                // Sorts in place by ascending timeType. Null data leaves letterTimeData null.
                if (this.size > 1) this.sortBy { it.timeType }
            }
        }
        is HttpHelper.Error -> {
            _uiState.value = MessagingUiModel(
                showError = result.exception.message
            )
        }
    }
}
