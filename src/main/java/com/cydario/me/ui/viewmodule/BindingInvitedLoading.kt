/*
 * Loading hook for binding-invited requests; delegates to the view model's showLoading.
 */
package com.cydario.me.ui.viewmodule

internal suspend fun bindingInvitedLoading(viewModel: InviteViewModel){
    viewModel.showLoading()
}
