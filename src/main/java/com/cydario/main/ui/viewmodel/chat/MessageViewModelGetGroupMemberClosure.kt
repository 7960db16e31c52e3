package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.db.model.Member
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the group members, optionally showing a loading dialog first, builds the
 * team member list and publishes the result to the view model's UI state.
 */
class MessageViewModelGetGroupMemberClosure(
    private val viewModel: MessageViewModel,
    private val isDialog: Boolean,
    private val map: HashMap<*, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loading dialog is shown on Main before the request starts; nothing here hides it
        // afterwards.
        if (isDialog) {
            withContext(Dispatchers.Main) {
                viewModel.showLoading()
            }
        }
        @Suppress("UNCHECKED_CAST")
        val result = viewModel.httpHelper.getGroupMemberInfo(map as MutableMap<String, String>)
        // Members are built before the state is published, so observers reacting to getGroupMember see
        // the built list. A null list skips building but still publishes.
        if (result is HttpHelper.Success) {
            // The unchecked cast does not check element types; a wrong element type fails only
            // when an element is read.
            val data = result.data as List<Member>?
            if (data != null) {
                viewModel.buildTeamMember(data)
            }
        }
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    viewModel._uiState.value = MessageViewModel.MessageUiModel(
                        getGroupMember = result.data as List<Member>?,
                    )
                }
                is HttpHelper.Error -> {
                    viewModel._uiState.value = MessageViewModel.MessageUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
