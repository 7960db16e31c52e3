/*
 * Shows the loading indicator for group member info through showLoading.
 */
package com.cydario.main.ui.viewmodel.team

fun TeamManagerViewModel.showGroupMemberInfoLoading() {
    showLoading()
}
