/*
 * Shows the view model's loading indicator for an image upload.
 */
package com.cydario.login.ui.viewmodule

internal fun SignViewModel.uploadImgLoading() {
    showLoading()
}
