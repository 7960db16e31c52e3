/*
 * Posts the login info when user is present. Otherwise it posts a FriendUiModel that sets only the
 * exception field.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.model.UserLogin

internal fun FindDetailViewModel.getUserResult(user: UserLogin?) {
  if (user != null) this._uiState.setValue(FindDetailViewModel.FriendUiModel(loginInfo = user))
  else this._uiState.setValue(FindDetailViewModel.FriendUiModel(exception =
  ""))
}
