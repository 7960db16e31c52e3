/*
 * Delegates straight to the view model's showLoading, adding no state or logic.
 */
package com.cydario.main.ui.viewmodel.team

private fun IncreaseNumberViewModel.showUpgradeLoading() {
    showLoading()
}
