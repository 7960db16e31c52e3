/*
 * Calls showLoading before blacklistGroupMemberRequest sends its request.
 */
package com.cydario.main.ui.viewmodel

internal fun UserInfoViewModel.blacklistLoading() {
    showLoading()
}
