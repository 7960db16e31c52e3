/*
 * Coroutine body that shows loading on the main thread, fetches the emoji list in the caller's
 * context, then switches back to Main to publish the result as a new UiModel.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the emoji list and publishes a fresh UI state on the main thread.
 */
class ManageEmoticonViewModelGetEmojiClosure(private val viewModel: ManageEmoticonViewModel) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {

      withContext(Dispatchers.Main){
          viewModel.showLoading()
      }
      val httpHelper =viewModel.httpHelper.getEmoji(0)
      withContext(Dispatchers.Main){
          if (httpHelper is HttpHelper.Success){
              // Each branch replaces the whole UiModel, so other fields revert to their defaults;
              // a result that is neither Success nor Error leaves the state unchanged.
              viewModel._uiState.value =  ManageEmoticonViewModel.UiModel(getEmoji = httpHelper.data)
          }else if (httpHelper is HttpHelper.Error){
              viewModel._uiState.value =  ManageEmoticonViewModel.UiModel(showError = httpHelper.exception.message)
          }

      }
  }

}
