/*
 * Invoking it only asks the view model to show loading.
 */
package com.cydario.me.ui.viewmodule

class BeautifulNumberLoading(
    private val viewModel: CouponViewModel) {
    operator fun invoke() {
        viewModel.showLoading()
    }
}
