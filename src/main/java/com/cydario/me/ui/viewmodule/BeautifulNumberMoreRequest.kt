/*
 * Fetches more beautiful-number items and publishes them as UI state; view-model updates run on
 * the main dispatcher while the request runs on the caller's context.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.me.http.MineRepository
import com.cydario.me.model.LiangModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BeautifulNumberMoreRequest(
    private val isDialog: Boolean,
    private val type: Int,
    private val viewModel: CouponViewModel,
    private val map: HashMap<String, String>) {
    suspend operator fun invoke() {
        // Loading is shown only for dialog requests.
        if (isDialog) {
            withContext(Dispatchers.Main) {
                viewModel.showLoading()
            }
        }
        // Type 1 selects the group endpoint; any other value uses the plain one, both with the
        // same map.
        var result = if (type == 1)viewModel.httpHelper.beautifulNumberMoreGroup(map) else viewModel.httpHelper.beautifulNumberMore(map)
        withContext(Dispatchers.Main) {
            if (result is HttpHelper.Success) {
                viewModel._uiState.setValue(CouponViewModel.UserUiModel(beautifulNumberMore =(result as HttpHelper.Success<MutableList<LiangModel>>).data))
            } else if (result is HttpHelper.Error) {
                // Errors publish only the exception message.
                viewModel._uiState.setValue(CouponViewModel.UserUiModel(showError = (result as HttpHelper.Error).exception.message))
            }
        }
    }
}
