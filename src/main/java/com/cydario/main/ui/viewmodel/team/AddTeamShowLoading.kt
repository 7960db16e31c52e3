/*
 * Calls the view model's shared showLoading step for adding a team.
 */
package com.cydario.main.ui.viewmodel.team

internal fun TeamManagerViewModel.addTeamShowLoading() {
    showLoading()
}
