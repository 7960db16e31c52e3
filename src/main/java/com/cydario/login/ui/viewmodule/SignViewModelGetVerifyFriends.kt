/*
 * Starts the friend verification flow by showing the loading indicator.
 */
package com.cydario.login.ui.viewmodule

internal fun SignViewModel.verifyFriendsBodyStart() {
    showLoading()
}
