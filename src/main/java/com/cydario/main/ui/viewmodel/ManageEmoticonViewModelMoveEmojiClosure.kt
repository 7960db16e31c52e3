/*
 * Sends a move request built from the given string map, then publishes the outcome on Main:
 * success sets moveEmojiRank, failure passes the exception message as showError.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves emoji through the repository and publishes a fresh UI state on the main thread.
 */
class ManageEmoticonViewModelMoveEmojiClosure(private val viewModel: ManageEmoticonViewModel,
  private val map: HashMap<String, String>) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
      // This call runs in whatever dispatcher launched the block; only the state writes switch to
      // Main.
      val result = viewModel.httpHelper.moveEmoji(map)
      withContext(Dispatchers.Main){
          if (result is HttpHelper.Success){
              viewModel._uiState.value =  ManageEmoticonViewModel.UiModel(moveEmojiRank = true)
          }else if (result is HttpHelper.Error){
              viewModel._uiState.value =  ManageEmoticonViewModel.UiModel(showError = result.exception.message)
          }
      }
  }

}
