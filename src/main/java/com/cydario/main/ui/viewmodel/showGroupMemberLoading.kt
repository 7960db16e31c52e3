/*
 * Group-member loading only calls the view model's showLoading.
 */
package com.cydario.main.ui.viewmodel

internal fun FriendsViewModel.showGroupMemberLoading() {
    showLoading()
}
