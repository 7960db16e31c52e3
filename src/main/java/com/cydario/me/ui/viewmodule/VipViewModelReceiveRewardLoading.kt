/*
 * Hands off to showLoading() and sets no state of its own.
 */
package com.cydario.me.ui.viewmodule

fun VipViewModel.showReceiveRewardLoading() {
    showLoading()
}
