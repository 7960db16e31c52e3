/*
 * Publishes the team-info outcome. Success posts the cached team rather than result.data, so
 * getTeamInfo must update team first.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.db.model.GroupVo
import com.cydario.commonlib.http.core.HttpHelper

internal fun FindDetailViewModel.getTeamInfoResult(result: HttpHelper<GroupVo>) {
  when (result) {
    is HttpHelper.Success -> this._uiState.setValue(FindDetailViewModel.FriendUiModel(teamInfo
        = team))
    else -> {
      // Errors fill the exception field. Any other non-success result changes nothing.
      if (result is HttpHelper.Error) {
        this._uiState.setValue(FindDetailViewModel.FriendUiModel(exception =
        result.exception.message))
      }
    }
  }
}
