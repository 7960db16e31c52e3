/*
 * Shows a chat partner's profile. If no user is set yet, a locally stored friend is shown first,
 * and then the server profile is fetched. Depending on friend status, that profile is enriched
 * with chat settings and saved, saved as is, or removed from the local store and shown. The UI
 * state is written only inside the Main dispatcher.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.ui.viewmodel.chat.MessageViewModel.MessageUiModel
import com.velretia.socket.model.UserLogin
import com.velretia.socket.xmpp.UserManager
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageViewModel.getUserInfo(userId: String?) {

    val id = userId ?: container.account
    // The local lookup runs only while container.user is unset. The network fetch below runs
    // whether or not a local friend was found.
    val user = if (container.user == null) UserManager.getInstance().getByFriendId(id) else null
    if (user != null) {
        withContext(Dispatchers.Main) {
            container.user = user
            _uiState.value = MessageUiModel(user = user)
        }
    }

    when (val result = httpHelper.getUserInfo(hashMapOf("id" to id))) {
        is HttpHelper.Success -> {
            if(result.data != null) {
                handleUserLogin(result)
            }
        }

        is HttpHelper.Error -> {
            withContext(Dispatchers.Main) { _uiState.value = MessageUiModel(showError = result.exception.message) }
        }
    }

}

//处理用户登录
private suspend fun MessageViewModel.handleUserLogin(result: HttpHelper.Success<UserLogin>) {
    result.data?.apply {
        // The fresh server copy keeps the offline time of the user already shown, or 0 if there is
        // none.
        offlineTime = container.user?.offlineTime ?: 0
    }
    result.data?.buildSetting()
    // Friends who are not status 2, not a system account and not the signed-in user go through
    // getChatSet, which saves them. Everyone else falls through to the when below.
    if (result.data?.status != 2
        && result.data?.whetherFriends==1
        && !isSysAccount()) {
        val account = getUserId()
        if(account != result.data?.id) {
            getChatSet(result.data)
            return
        }
    }
    when (result.data?.whetherFriends) {
        1 -> result.data?.let { UserManager.getInstance().saveFriendLoc(it) }
        else -> {
            result.data?.apply {
                // Non-friends are removed from the local store and the server profile is shown
                // directly.
                UserManager.getInstance().deleteByFriendId(id)
                withContext(Dispatchers.Main) { _uiState.value = MessageUiModel(user = this@apply) }
            }
        }
    }
}

/**
 * A friend's chat settings come with the profile: they are read, kept on the user and saved
 * with it, so the chat sees the friend through the local store.
 */
private suspend fun MessageViewModel.getChatSet(user: UserLogin?) {
    user ?: return
    val result = httpHelper.getChatSet(hashMapOf("targetId" to user.id))
    if (result is HttpHelper.Success) {
        user.setChatSet(result.data)
    }
    // The user is saved even when the settings request fails, just without settings applied.
    UserManager.getInstance().saveFriendLoc(user)
}
