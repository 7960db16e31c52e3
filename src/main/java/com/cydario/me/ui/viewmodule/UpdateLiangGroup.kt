/*
 * Publishes a team list on success or the exception message on error, each as a fresh MineUiModel;
 * other results change nothing.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.commonlib.http.core.HttpHelper

internal fun UserInfoViewModel.updateLiangGroup(result: HttpHelper<List<TeamModel>>) {
    if (result is HttpHelper.Success) {
        _uiState.value = UserInfoViewModel.MineUiModel(getLiangGroup = result.data)
    } else if (result is HttpHelper.Error) {
        _uiState.value = UserInfoViewModel.MineUiModel(showError = result.exception.message)
    }
}
