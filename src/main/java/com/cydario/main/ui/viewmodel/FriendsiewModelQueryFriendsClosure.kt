package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.FriendHome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取好友
 */
class FriendsiewModelQueryFriendsClosure(
    val model: FriendsiewModel,
    private val isDialog: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a suspending lambda; the scope argument itself is never read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (isDialog) {
            // For dialog calls, runs FriendsiewModelQueryFriendsClosure1x1 with this instance on
            // the main thread before the request starts.
            withContext(Dispatchers.Main, FriendsiewModelQueryFriendsClosure1x1(this))
        }
        // Sends the current user id under the key "id".
        model.httpHelper.queryFriends(hashMapOf("id" to getUserId())).let {
            // The UI state is only written on the main thread.
            withContext(Dispatchers.Main) {
                when (it) {
                    is HttpHelper.Success -> {
                        // Casts the data to FriendHome; any other type throws ClassCastException.
                        model._uiState.value = FriendsiewModel.MainUiModel(showSuccess = it.data as FriendHome)
                    }
                    is HttpHelper.Error -> {
                        // The exception message may be null.
                        model._uiState.value = FriendsiewModel.MainUiModel(showError = it.exception.message)
                    }
                }
            }
        }
    }
}
