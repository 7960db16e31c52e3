/*
 * Both view models start voucher deletion by calling their own showLoading.
 */
package com.cydario.me.ui.viewmodule

fun CouponViewModel.deleteVoucherLoading() {
    showLoading()
}

internal fun IntegralViewModel.handleDeleteVoucherLoading() {
    showLoading()
}
