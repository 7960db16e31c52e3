/*
 * Only shows the view model's loading indicator and sends no request itself.
 */
package com.cydario.main.ui.viewmodel.team

private class RemoveTeamLoading(
    private val viewModel: TeamMemberViewModel,
) {
    fun execute() {
        viewModel.showLoading()
    }
}
