/*
 * Shows the view model's loading state before a remark update.
 */
package com.cydario.main.ui.viewmodel

internal class ModifyRemarksShowLoading(
    private val viewModel: GroupFriendViewModel
) {
    fun invoke() {
        viewModel.showLoading()
    }
}
