/*
 * Publishes a new UI state whose showError holds the exception message. The result passed in must
 * be an HttpHelper.Error, because it is cast to that type without a check.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.db.model.GroupVo
import com.cydario.commonlib.http.core.HttpHelper

/**
 * 应用群聊信息错误
 */
private suspend fun EditTeamViewModel.applyGroupInfoError(result: HttpHelper<GroupVo>) {
    _uiState.value = EditTeamViewModel.EditTeamUiModel(
        showError = (result as HttpHelper.Error).exception.message
    )
}
