/*
 * Extension that only delegates to the view model's showLoading.
 */
package com.cydario.main.ui.viewmodel.chat

fun BlessingBagViewModel.startBlessingInfoLoading() {
    showLoading()
}
