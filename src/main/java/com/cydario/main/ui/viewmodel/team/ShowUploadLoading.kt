/*
 * Suspending wrappers that only call showLoading, one each for the create and the edit team view
 * models.
 */
package com.cydario.main.ui.viewmodel.team

private suspend fun CreateTeamViewModel.showUploadLoading() =
    showLoading()

/**
 * 显示上传加载状态
 */
private suspend fun EditTeamViewModel.showUploadLoading() {
    showLoading()
}
