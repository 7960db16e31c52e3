/*
 * Calls the view model's shared showLoading step for applying an invitation.
 */
package com.cydario.main.ui.viewmodel.team

internal fun TeamManagerViewModel.applyInvitationShowLoading() {
    showLoading()
}
