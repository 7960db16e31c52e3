package com.cydario.login.ui.viewmodule

internal fun SignViewModel.getVerifyFriends() {
    showLoading()
}
