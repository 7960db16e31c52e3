/*
 * Shows the loading indicator for invite details through showLoading.
 */
package com.cydario.main.ui.viewmodel.team

fun TeamManagerViewModel.showInviteDetailLoading() {
    showLoading()
}
