package com.cydario.main.ui.viewmodel.team

/**
 * 显示上传加载状态
 */
private suspend fun EditTeamViewModel.showUploadLoading() {
    // Delegates straight to showLoading; no separate upload state is kept.
    showLoading()
}
