/*
 * Shows the view model's loading indicator ahead of a welcome request.
 */
package com.cydario.me.ui.viewmodule

class PutWelcomeLoadingTask(private val viewModel:PrivacySetViewModel) {
    fun execute() {
        viewModel.showLoading()
    }
}
