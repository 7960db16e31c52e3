/*
 * Shows the loading indicator for the group blacklist through showLoading.
 */
package com.cydario.main.ui.viewmodel.team

fun TeamManagerViewModel.showGroupBlacklistLoading() {
    showLoading()
}
