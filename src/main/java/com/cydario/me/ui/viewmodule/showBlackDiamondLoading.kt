package com.cydario.me.ui.viewmodule

/**
 * Delegates directly to showLoading, with no other logic.
 */
fun showBlackDiamondLoading(model:VipViewModel) {
    model.showLoading()
}
