package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.CoverModel
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel.BlessingBagUiModel

/**
 * Replaces the whole UI model on both paths, so fields not set here revert to their defaults.
 */
fun BlessingBagViewModel.updateBlessingBagCover(result: HttpHelper<List<CoverModel>>, type: Int) {
    when (result) {
        is HttpHelper.Success -> {
            val covers = result.data
            // Only publish covers of the requested bag type; an empty response leaves the state unchanged
            if (!covers.isNullOrEmpty()) {
                // If no cover matches the type, an empty list is published, not the old one.
                _uiState.value = BlessingBagUiModel(
                    blessingBagCover = covers.filter { it.bagType == type }
                )
            }
        }

        is HttpHelper.Error -> {
            // Throwable.message may be null, so showError can be null.
            _uiState.value = BlessingBagUiModel(showError = result.exception.message)
        }
    }
}
