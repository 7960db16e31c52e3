/*
 * Thin wrapper that switches the view model into its loading state before cancellation.
 */
package com.cydario.me.ui.viewmodule

/**
 * 注销RequestloadView
 */
fun SecuritySetViewModel.cancellationAccountShowLoading() {
    showLoading()
}
