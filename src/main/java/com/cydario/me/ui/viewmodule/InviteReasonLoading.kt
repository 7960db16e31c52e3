/*
 * Loading hook for invite-reason requests; delegates to the view model's showLoading.
 */
package com.cydario.me.ui.viewmodule

internal suspend fun inviteReasonLoading(viewModel: InviteViewModel){
    viewModel.showLoading()
}
