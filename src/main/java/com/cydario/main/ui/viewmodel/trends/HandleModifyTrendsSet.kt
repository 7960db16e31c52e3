/*
 * Applies the server's reply to a trends-settings change: on success the sent listViewStyle is
 * saved locally and announced, and on failure the error message becomes the new UI state.
 */
package com.cydario.main.ui.viewmodel.trends

import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.ext.putTrendsListSet
import com.cydario.commonlib.http.core.HttpHelper

internal fun TrendsViewModel.handleModifyTrendsSet(
    result: HttpHelper<Any?>,
    map: HashMap<String, String>,
) {
    when (result) {
        is HttpHelper.Success -> {
            // Store the chosen list style locally and notify listeners
            if (map.containsKey("listViewStyle")) {
                // The value must parse as an Int or toInt throws; a success without listViewStyle
                // in the map does nothing.
                putTrendsListSet(map["listViewStyle"]!!.toInt())
                LiveEventBus.get<Any>("UPDATE_TRENDS_SET_LIST").post(Any())
            }
        }

        is HttpHelper.Error -> {
            _uiState.value = TrendsViewModel.TrendsUiModel(
                showError = result.exception.message
            )
        }
    }
}
