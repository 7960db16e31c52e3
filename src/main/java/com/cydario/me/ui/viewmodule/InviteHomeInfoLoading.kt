/*
 * Loading hook for invite home-info requests; delegates to the view model's showLoading.
 */
package com.cydario.me.ui.viewmodule

internal suspend fun inviteHomeInfoLoading(viewModel: InviteViewModel){
    viewModel.showLoading()
}
