/*
 * Loading hook for invite-record requests; delegates to the view model's showLoading.
 */
package com.cydario.me.ui.viewmodule

internal suspend fun inviteRecordLoading(viewModel: InviteViewModel){
    viewModel.showLoading()

}
