/*
 * runGrouping calls this only when isDialog is true; it delegates to showLoading.
 */
package com.cydario.main.ui.viewmodel

internal fun GroupFriendViewModel.showLoadingForGrouping() {
    showLoading()
}
