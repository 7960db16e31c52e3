/*
 * The upload loading indicator only delegates to the view model's showLoading.
 */
package com.cydario.main.ui.viewmodel

private fun ManageEmoticonViewModel.showUploadLoading() {
    showLoading()
}
