/*
 * Delegates to the view model's showLoading and adds nothing else.
 */
package com.cydario.me.ui.viewmodule

internal fun RealNameViewModel.voucherShowLoading() {
    showLoading()
}
