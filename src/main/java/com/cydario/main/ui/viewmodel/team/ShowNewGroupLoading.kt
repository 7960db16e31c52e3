/*
 * A suspending wrapper that only calls showLoading, with no extra state.
 */
package com.cydario.main.ui.viewmodel.team

private suspend fun CreateTeamViewModel.showNewGroupLoading() =
    showLoading()
