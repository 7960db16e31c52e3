package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the loading state before the image upload request runs.
 */
class FeedBackViewModelUploadImgClosure1x1(
        val closure: FeedBackViewModelUploadImgClosure
) : suspend (CoroutineScope) -> Unit {

    /**
     * showLoading assigns LiveData.value, so this must run on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        closure.viewModel.showLoading()
    }
}
