/*
 * Invoking it only asks the view model to show loading.
 */
package com.cydario.me.ui.viewmodule

class BeautifulNumberNewLoading(
    private val viewModel: CouponViewModel) {
    operator fun invoke() {
        viewModel.showLoading()
    }
}
