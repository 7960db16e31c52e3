/*
 * Publishes a blessing record response as a fresh UI state object, carrying the record on success
 * and the exception's message, which may be null, on failure.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.BlessingRecord
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel.BlessingBagUiModel

fun BlessingBagViewModel.updateBlessingRecord(result: HttpHelper<BlessingRecord>) {
    when (result) {
        is HttpHelper.Success -> {
            _uiState.value = BlessingBagUiModel(blessingRecord = result.data)
        }

        is HttpHelper.Error -> {
            _uiState.value = BlessingBagUiModel(showError = result.exception.message)
        }
    }
}
