/*
 * A suspending wrapper that does nothing but call the view model's showLoading.
 */
package com.cydario.main.ui.viewmodel.team

private suspend fun CreateTeamViewModel.showGroupClassLoading() =
    showLoading()
