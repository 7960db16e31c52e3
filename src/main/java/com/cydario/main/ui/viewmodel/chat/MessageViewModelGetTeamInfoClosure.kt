package com.cydario.main.ui.viewmodel.chat

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend lambda that loads the group for viewModel.sessionId and publishes it as a fresh
 * MessageUiModel, replacing any previous UI state.
 */
class MessageViewModelGetTeamInfoClosure(
    private val viewModel: MessageViewModel,
    private val isDialog: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 处理 isDialog 为真的情况
        if (isDialog) {
            // The loading indicator is only shown when isDialog is true, and on the main thread
            // before the request starts.
            withContext(Dispatchers.Main) {
                viewModel.showLoading()
            }
        }
        val result = viewModel.httpHelper.getGroup(hashMapOf("groupId" to viewModel.sessionId))
        // 切换到主线程以处理结果
        withContext(Dispatchers.Main) {
            // The group answer (GroupVo) becomes the group the chat shows (normalTeamInfo), after
            // its role check: a manager's group carries its chat settings (TeamRoleCheck).
            when (result) {
                is HttpHelper.Success -> result.data?.toGroupInfo()?.let { TeamRoleCheck(it, viewModel).run() }
                is HttpHelper.Error -> viewModel._uiState.value = MessageUiModel(showError = result.exception.message)
            }
        }
    }
}
