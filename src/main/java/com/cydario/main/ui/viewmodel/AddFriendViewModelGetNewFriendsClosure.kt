/*
 * Suspending block that fetches a page of new friends from the view model's HTTP helper and hands
 * the response to a follow-up block that runs on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.getUserId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFriendViewModelGetNewFriendsClosure(private val viewModel: AddFriendViewModel) :
    suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Pages are 20 entries long and start at the view model's current offset.
    val response =
        viewModel.httpHelper.getNewFriends(
            hashMapOf("limit" to "20", "offset" to viewModel.offset.toString(), "id" to getUserId().orEmpty())
        )
    // The response is handled on the main thread
    withContext(Dispatchers.Main, AddFriendViewModelGetNewFriendsClosure1x1(viewModel, response))
  }
}
