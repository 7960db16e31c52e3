/*
 * Delegates to showLoading, the same as the other loading hooks.
 */
package com.cydario.main.ui.viewmodel

internal fun GroupFriendViewModel.showLoadingForFriendsGrouping() {
    showLoading()
}
