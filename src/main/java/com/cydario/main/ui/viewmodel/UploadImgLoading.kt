/*
 * Calls the view model's showLoading before an image upload is sent.
 */
package com.cydario.main.ui.viewmodel

internal class UploadImgLoading(
    private val viewModel: UserInfoViewModel
) {

    operator fun invoke() {
        viewModel.showLoading()
    }
}
