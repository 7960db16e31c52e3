/*
 * Turns an add-group HTTP result into a FriendUiModel on _uiState: success carries result.data,
 * and an error carries the exception message.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal fun FindDetailViewModel.addGroupResult(result: HttpHelper<JsonObject>) {
  // setValue must run on the main thread. Any result that is neither Success nor Error leaves
  // _uiState unchanged.
  when (result) {
    is HttpHelper.Success -> this._uiState.setValue(
        FindDetailViewModel.FriendUiModel(data = result.data)
    )
    else -> {
      if (result is HttpHelper.Error) {
        this._uiState.setValue(FindDetailViewModel.FriendUiModel(message =
        result.exception.message))
      }
    }
  }
}
