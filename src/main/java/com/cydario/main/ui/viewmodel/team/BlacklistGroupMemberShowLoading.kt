/*
 * Calls the view model's shared showLoading step for blacklisting a group member.
 */
package com.cydario.main.ui.viewmodel.team

internal fun TeamManagerViewModel.blacklistGroupMemberShowLoading() {
    showLoading()
}
