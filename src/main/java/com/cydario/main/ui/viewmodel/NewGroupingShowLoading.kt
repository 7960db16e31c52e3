/*
 * Shows the view model's loading state before a grouping request.
 */
package com.cydario.main.ui.viewmodel

internal class NewGroupingShowLoading(
    private val viewModel: GroupFriendViewModel
) {
    fun invoke() {
        viewModel.showLoading()
    }
}
