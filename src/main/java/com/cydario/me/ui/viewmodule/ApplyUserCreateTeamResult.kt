/*
 * Hands the team list from a create-team request to the UI state on the main dispatcher, or the
 * exception message on failure. userCreateTeamRequest calls it once the request returns, and each
 * call replaces the whole state.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.db.model.TeamModel
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CouponViewModel.applyUserCreateTeamResult(result: HttpHelper<MutableList<TeamModel>>) {
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value = CouponViewModel.UserUiModel(userCreateTeam = result.data)
            }

            is HttpHelper.Error -> {
                _uiState.value = CouponViewModel.UserUiModel(showError = result.exception.message)
            }
        }
    }
}
