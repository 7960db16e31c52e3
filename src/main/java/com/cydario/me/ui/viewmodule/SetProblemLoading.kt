/*
 * Shows loading for the set-problem flow by delegating to showLoading.
 */
package com.cydario.me.ui.viewmodule

internal fun AccountManagerViewModel.showSetProblemLoading() {
    showLoading()
}
