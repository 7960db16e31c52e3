/*
 * Reads the remaining daily allowance from a JSON response and sends a blessing bag only when it
 * is positive, otherwise shows a toast; failures go to the UI state.
 */
package com.cydario.main.ui.viewmodel.chat

import android.content.Context
import com.google.gson.JsonObject
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel.BlessingBagUiModel

fun BlessingBagViewModel.handleBlessingCount(
    result: HttpHelper<JsonObject>,
    context: Context
) {
    when (result) {
        is HttpHelper.Success -> {
            val data = result.data
            // A null body is ignored: no send, toast or state change.
            if (data != null) {
                // "subNum" is the number of bags still allowed today
                val subNum = data.get("subNum")?.asInt ?: 0
                // A missing subNum counts as zero and gets the toast.
                if (subNum > 0) {
                    sendBlessingBag(context)
                } else {
                    context.toast("今日次数已上限 明日再来吧")
                }
            }
        }

        is HttpHelper.Error -> {
            _uiState.value = BlessingBagUiModel(showError = result.exception.message)
        }
    }
}
