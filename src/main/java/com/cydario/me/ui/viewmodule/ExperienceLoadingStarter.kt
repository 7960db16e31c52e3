/*
 * Starts experience loading on the view model by calling showLoading.
 */
package com.cydario.me.ui.viewmodule

internal fun UserLevelViewModel.startExperienceLoading() {
    showLoading()
}
