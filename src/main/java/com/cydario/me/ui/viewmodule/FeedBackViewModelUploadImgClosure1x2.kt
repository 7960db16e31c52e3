/*
 * Turns the finished upload's HttpHelper result into a fresh ReportUiModel and assigns it as the
 * view model's UI state.
 */
package com.cydario.me.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Publishes the result of the image upload request to the UI state.
 */
class FeedBackViewModelUploadImgClosure1x2(
        val closure: FeedBackViewModelUploadImgClosure,
        val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val helper = result
        // On success, the data must be a JsonObject, or the cast throws ClassCastException; any
        // result that is neither Success nor Error leaves the state untouched.
        if (helper is HttpHelper.Success) {
            closure.viewModel._uiState.value =
                    FeedBackViewModel.ReportUiModel(uploadImgSuccess = helper.data as JsonObject)
        } else if (helper is HttpHelper.Error) {
            // The error text comes from the exception message, so it may be null.
            closure.viewModel._uiState.value =
                    FeedBackViewModel.ReportUiModel(showError = helper.exception.message)
        }
    }
}
