/*
 * Dialog callback that removes a user from a team when confirmed. It launches on the view model's
 * scope, shows loading on Main, and posts groupId, groupUserId and the current user's id as a JSON
 * body to delGroupMember. It then sets the UI state from the result on Main, and cancel does
 * nothing.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.http.toJsonRequestBody
import androidx.lifecycle.viewModelScope
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.main.ui.viewmodel.team.TeamMemberViewModel.FriendUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamMemberViewModelRemoveTeamClosure(val viewModel: TeamMemberViewModel) : ICustomDialog {
    override fun confirm() {
        // Launching in viewModelScope ties the request to the view model's lifetime, so clearing
        // the view model cancels it.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                viewModel.showLoading()
            }
            val result = viewModel.httpHelper
                .delGroupMember(
                    hashMapOf(
                        "groupId" to viewModel.teamId.toString(),
                        "groupUserId" to viewModel.userId.toString(),
                        "id" to getUserId()
                    ).toJsonRequestBody()
                )
            withContext(Dispatchers.Main) {
                // Success sets only delGroupMember, while Error passes the exception message,
                // which may be null, as showError.
                if (result is HttpHelper.Success) {
                    viewModel._uiState.value = FriendUiModel(delGroupMember = true)
                } else if (result is HttpHelper.Error) {
                    viewModel._uiState.value = FriendUiModel(showError = result.exception.message)
                }
            }
        }
    }

    override fun cancel() {}
}
