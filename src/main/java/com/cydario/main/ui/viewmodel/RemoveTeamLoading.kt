/*
 * Calls the view model's showLoading, used by RemoveTeamConfirm before its request.
 */
package com.cydario.main.ui.viewmodel

internal class RemoveTeamLoading(
    private val viewModel: UserInfoViewModel
) {

    operator fun invoke() {
        viewModel.showLoading()
    }
}
