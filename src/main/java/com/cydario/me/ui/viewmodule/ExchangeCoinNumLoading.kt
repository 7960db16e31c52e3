/*
 * Loading step for the coin number exchange; it only calls showLoading.
 */
package com.cydario.me.ui.viewmodule

fun CouponViewModel.exchangeCoinNumLoading() {
    showLoading()
}
