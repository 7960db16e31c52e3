package com.cydario.main.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes emoji through the repository, then hands the result to the main thread.
 */
class ManageEmoticonViewModelDeleteEmojiClosure(internal val viewModel: ManageEmoticonViewModel,
  private val map: HashMap<String, String>) : suspend (CoroutineScope) -> Unit {

  /**
   * The request runs in whatever context the caller launched on; only the follow-up is moved to
   * the main thread, with the result handed to ManageEmoticonViewModelDeleteEmojiClosure1x1.
   */
  override suspend fun invoke(scope: CoroutineScope) {
      val result = viewModel.httpHelper.deleteEmoji(map)
      withContext(Dispatchers.Main, ManageEmoticonViewModelDeleteEmojiClosure1x1(this, result))
  }

}
