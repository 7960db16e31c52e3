/*
 * Config-loading hook that just calls the view model's showLoading.
 */
package com.cydario.me.ui.viewmodule

internal fun UserInfoViewModel.showLiangConfigLoading() {
    showLoading()
}
