/*
 * Maps a blessing info response onto UI state: each result replaces the whole state object,
 * holding the data on success or the exception message, possibly null, on failure.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.uikit.model.BlessingInfo
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel.BlessingBagUiModel

fun BlessingBagViewModel.updateBlessingInfo(result: HttpHelper<BlessingInfo>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = BlessingBagUiModel(getBlessingInfo = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = BlessingBagUiModel(showError = result.exception.message)
        }
    }
}
