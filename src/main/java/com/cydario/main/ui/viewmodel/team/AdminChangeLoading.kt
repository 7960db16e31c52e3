/*
 * Calls the view model's showLoading under an admin-change name.
 */
package com.cydario.main.ui.viewmodel.team

internal fun TeamManagerViewModel.showAdminChangeLoading() {
    showLoading()
}
