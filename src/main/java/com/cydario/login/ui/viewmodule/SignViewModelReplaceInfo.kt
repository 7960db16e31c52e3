/*
 * Shows the view model's loading indicator on the main thread and does nothing further.
 */
package com.cydario.login.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignViewModelReplaceInfo(private val viewModel: SignViewModel) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
    }
}
