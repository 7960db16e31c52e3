/*
 * Runs showLoading on the main dispatcher so background coroutines can trigger it.
 */
package com.cydario.me.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CouponViewModel.showLoadingOnMain() = withContext(Dispatchers.Main) {
    showLoading()
}
