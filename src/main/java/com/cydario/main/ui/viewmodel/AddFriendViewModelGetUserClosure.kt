/*
 * Suspending block that fetches a user's info by id and publishes the result to the view model's
 * UI state on the main dispatcher; the loading indicator is shown first only when isDialog is
 * true.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.velretia.socket.xmpp.db.model.User

class AddFriendViewModelGetUserClosure(
    private val viewModel: AddFriendViewModel,
    private val isDialog: Boolean,
    private val id: String
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    if (isDialog) {
      withContext(Dispatchers.Main) { viewModel.showLoading() }
    }
    val response = viewModel.httpHelper.getUserInfo(hashMapOf("id" to id))
    withContext(Dispatchers.Main) {
      // A Success fills only the user field and an Error fills only the error message; any other
      // response leaves the state unchanged.
      if (response is HttpHelper.Success) {
        viewModel._uiState.value = AddFriendViewModel.FriendUiModel(user = response.data as User?)
      } else if (response is HttpHelper.Error) {
        viewModel._uiState.value =
            AddFriendViewModel.FriendUiModel(showUserError = response.exception.message)
      }
    }
  }
}
