/*
 * Turns a finished request for VIP records into a new UI state on the view model: success carries
 * the record list, and failure carries the exception message.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.model.VipRecordVo

class IntegralDetailUpdater(private val result: HttpHelper<List<VipRecordVo>>, private val viewModel: VipViewModel) {
    fun update() {
        // Each branch builds a fresh VipUiModel with only one field set, so values from the
        // previous state are not kept.
        when (result) {
            is HttpHelper.Success -> viewModel._uiState.value =
                VipViewModel.VipUiModel(
                    integralDetail = result.data
                )

            is HttpHelper.Error -> viewModel._uiState.value =
                VipViewModel.VipUiModel(
                    showError = result.exception.message
                )
        }
    }
}
