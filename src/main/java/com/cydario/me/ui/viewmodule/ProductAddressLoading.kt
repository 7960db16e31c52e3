/*
 * Only calls showLoading on the view model, with no other state change.
 */
package com.cydario.me.ui.viewmodule

internal fun CouponViewModel.productAddressLoading() {
    showLoading()
}
