package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the loading indicator before an image upload.
 */
class ManageEmoticonViewModelUploadImgClosure1x1(private val viewModel: ManageEmoticonViewModel) : suspend (CoroutineScope) -> Unit {
  /**
   * Runs in whatever context the caller supplies; showLoading is expected to be called from the
   * main thread.
   */
  override suspend fun invoke(scope: CoroutineScope) {
      viewModel.showLoading()
  }
}
