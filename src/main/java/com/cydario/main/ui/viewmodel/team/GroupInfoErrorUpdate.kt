/*
 * Publishes a group-info failure's message as showError.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel

import com.velretia.socket.xmpp.db.model.GroupVo
import com.cydario.commonlib.http.core.HttpHelper

private fun TeamSettingModel.updateGroupInfoError(result: HttpHelper<GroupVo>) {
    // Callers must pass an HttpHelper.Error, because a Success makes this cast throw
    // ClassCastException.
    _uiState.value = TeamSettingUiModel(showError = (result as HttpHelper.Error).exception.message)
}
