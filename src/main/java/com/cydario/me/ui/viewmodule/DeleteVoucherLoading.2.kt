package com.cydario.me.ui.viewmodule

internal fun IntegralViewModel.handleDeleteVoucherLoading() {
    // Only shows loading; no request is started from here.
    showLoading()
}
