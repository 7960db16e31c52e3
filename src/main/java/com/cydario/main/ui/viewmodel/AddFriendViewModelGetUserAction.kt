/*
 * Fetches a user by id with getUser and copies that user's display style into the GroupManager
 * singleton. It then posts either the user or an error state to the view model's _uiState on the
 * main thread. The loading indicator appears only when isDialog is true.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.http.getUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddFriendViewModelGetUserAction(
    private val isDialog: Boolean,
    private val id: String,
    private val viewModel: AddFriendViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (isDialog) {
            withContext(Dispatchers.Main) {
                viewModel.showLoading()
            }
        }
        val user = getUser(id)
        if (user != null) {
            // Null bubble, font-colour and pendant URLs are passed as empty strings. This style
            // update finishes before _uiState changes.
            GroupManager.getInstance().updateMemberStyle(
                user.id,
                user.portrait,
                user.beautifulNumber,
                user.only,
                user.vipGrade,
                user.vipType,
                user.nickNameColour,
                user.bubbleUrl ?: "",
                user.fontColor ?: "",
                user.pendantUrl ?: "",
                user.nameplate,
                user.specialSvip,
                user.blackDiamond,
                user.ranking
            )
        }
        withContext(Dispatchers.Main) {
            if (user != null) {
                viewModel._uiState.value =
                    AddFriendViewModel.FriendUiModel(
                        user = user,
                    )
            } else {
                // A missing user sets showUserError to an empty string rather than a message.
                viewModel._uiState.value =
                    AddFriendViewModel.FriendUiModel(
                        showUserError = "",
                    )
            }
        }
    }
}
