/*
 * Suspending block that shows loading, sends a friend operation carrying the requested state for
 * the given model, then publishes either the updated model or an error message to the view model's
 * UI state on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.model.NewsFriendModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddFriendViewModelOperationFriendsClosure(
    private val viewModel: AddFriendViewModel,
    private val state: Int,
    private val model: NewsFriendModel
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    withContext(Dispatchers.Main) { viewModel.showLoading() }
    val params =
        hashMapOf(
            "state" to state.toString(),
            "id" to model.id.toString(),
            "mark" to ""
        )
    val response = viewModel.httpHelper.operationFriends(params)
    withContext(Dispatchers.Main) {
      if (response is HttpHelper.Success) {
        // The model's state changes only after the request succeeds, so on failure the model keeps
        // its previous state.
        model.state = state
        viewModel._uiState.value = AddFriendViewModel.FriendUiModel(operationFriends = model)
      } else if (response is HttpHelper.Error) {
        viewModel._uiState.value =
            AddFriendViewModel.FriendUiModel(showError = response.exception.message)
      }
    }
  }
}
