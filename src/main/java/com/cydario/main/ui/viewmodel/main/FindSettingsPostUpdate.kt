/*
 * Handles the result of saving find settings: Success broadcasts on the event bus, and Error
 * publishes showError.
 */
package com.cydario.main.ui.viewmodel.main

import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.http.core.HttpHelper

class FindSettingsPostUpdate(
    private val result: HttpHelper<Any?>,
    private val viewModel: FindViewModel
) {
    fun update() {
        if (result is HttpHelper.Success) {
            // Tell the find page to reload its items
            LiveEventBus.get<Any>("update_find_item").post("")
        } else if (result is HttpHelper.Error) {
            // Only the failure path touches _uiState, and on Success the state is left as it was.
            viewModel._uiState.value =
                FindViewModel.FindUiModel(showError = result.exception.message)
        }
    }
}
