/*
 * Emits the shared loading state before a grouping delete request.
 */
package com.cydario.main.ui.viewmodel

internal fun GroupFriendViewModel.showLoadingForDelGrouping() {
    showLoading()
}
