/*
 * Publishes the DkRecord list from a Success as getDkRecord, or an Error's message as showError2.
 */
package com.cydario.main.ui.viewmodel.main

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.DkRecord

class DkRecordUiUpdate(
    private val result: HttpHelper<List<DkRecord>>,
    private val viewModel: FindViewModel
) {
    fun update() {
        if (result is HttpHelper.Success) {
            // The list is handed over as received, so even an empty list replaces the whole state.
            viewModel._uiState.value =
                FindViewModel.FindUiModel(getDkRecord = result.data)
        } else if (result is HttpHelper.Error) {
            viewModel._uiState.value =
                FindViewModel.FindUiModel(showError2 = result.exception.message)
        }
    }
}
