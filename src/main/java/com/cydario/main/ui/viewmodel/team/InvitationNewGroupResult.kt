/*
 * Turns the outcome of the invitationNewGroup request into a new UI state on the owning
 * TeamSettingModel, reached through the closure's model field.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel

import com.cydario.commonlib.http.core.HttpHelper

class InvitationNewGroupResult(
    private val coroutine: TeamSettingModelInvitationNewGroupClosure,
    private val result: HttpHelper<*>
) {
    fun update() {
        // Any result other than Success or Error leaves the UI state unchanged.
        when (result) {
            is HttpHelper.Success<*> -> {
                // Each branch builds a fresh TeamSettingUiModel, so fields set by earlier updates
                // return to their defaults; a null payload becomes an empty string.
                coroutine.model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                    invitationNewGroup = result.data?.toString() ?: "",
                )
            }
            is HttpHelper.Error -> {
                coroutine.model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                    showError = result.exception.message,
                )
            }
            else -> {}
        }
    }
}
