/*
 * Publishes the message from a failed group request as the UI state.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.GroupVo
import com.cydario.commonlib.http.core.HttpHelper

/**
 * Callers must pass an HttpHelper.Error, because the cast throws on a Success.
 */
internal fun TeamManagerViewModel.applyTeamInfoError(result: HttpHelper<GroupVo>) {
    _uiState.value = TeamManagerViewModel.TeamManagerUiModel(
        showError = (result as HttpHelper.Error).exception.message
    )
}
