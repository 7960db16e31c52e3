/*
 * Fetches a group vote's details, updates the stored vote message and publishes a progress state,
 * then a result or error state, switching to Main for each UI update.
 */
package com.cydario.main.ui.viewmodel

import com.velretia.socket.uikit.attachment.VoteAttachment
import com.velretia.socket.xmpp.MsgManager
import com.velretia.socket.xmpp.http.getGroupVoteInfo
import com.cydario.main.ui.viewmodel.VoteViewModel.VoteUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoteViewModel.loadVoteDetail(groupId: String, id: String, isUpdate: Boolean) {
    withContext(Dispatchers.Main) {
        // Each emission replaces the whole model, dropping earlier fields.
        _uiState.value = VoteUiModel(showProgress = true)
    }
    val voteInfo: VoteAttachment? = getGroupVoteInfo(groupId, id)
    //更新本地投票消息
    if (voteInfo != null && (voteInfo.state == 1 || isUpdate) && msgId != null) {
        // The local message is rewritten only when state equals 1 or isUpdate is set, and msgId is
        // not null.
        MsgManager.getInstance().updateGroupVoteMsg(msgId.toString(), voteInfo)
    }
    withContext(Dispatchers.Main) {
        voteInfo?.let {
            _uiState.value = VoteUiModel(getPollInfo = it, showProgress = false)
        } ?: let {
            _uiState.value = VoteUiModel(showProgress = false, showError = "获取投票详情失败")
        }
    }
}
