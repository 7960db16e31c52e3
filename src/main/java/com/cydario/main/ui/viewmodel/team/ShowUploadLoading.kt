package com.cydario.main.ui.viewmodel.team

/**
 * Same loading call as the group-class and new-group paths.
 */
private suspend fun CreateTeamViewModel.showUploadLoading() =
    showLoading()
