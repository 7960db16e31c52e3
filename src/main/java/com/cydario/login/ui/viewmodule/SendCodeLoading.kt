/*
 * Shows the loading indicator before a verification code request starts.
 */
package com.cydario.login.ui.viewmodule

fun SignViewModel.sendCodeLoading() {
    showLoading()
}
