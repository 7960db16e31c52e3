/*
 * Saves a friend's remark and grouping on the server, sending the given map as a JSON body. It
 * then copies the new remark into the cached user, its chat settings and the recent-chat list.
 * Loading shows only in dialog mode, while the result, success or failure, always goes to
 * ModifyRemarksResult on the main thread.
 */
package com.cydario.main.ui.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.velretia.socket.xmpp.RecentManager
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ModifyRemarksAndGrouping(
    private val isDialog: Boolean,
    private val hashMap: HashMap<String, String>,
    private val viewModel: GroupFriendViewModel
) {
    /**
     * The HTTP call runs on the caller's dispatcher, and only the loading and result steps switch
     * to Main.
     */
    suspend fun invoke() {
        if (isDialog) {
            withContext(Dispatchers.Main) {
                ModifyRemarksShowLoading(viewModel).invoke()
            }

        }
        val requestBody = hashMap.toJsonString().toJsonRequestBody()
        val result = viewModel.httpHelper.modifyRemarksAndGrouping(requestBody)
        if (result is HttpHelper.Success) {
            val chatSet = viewModel.user?.chatSet
            // A blank mark is stored as a single space
            val mark =viewModel.mark.value.takeUnless { it.isNullOrBlank() }?.toString()?:" "
            viewModel.user?.apply {
                this.mark = mark
            }
            chatSet?.apply {
                this.mark = mark
            }
            // Both objects now hold the same mark, and chatSet is set back on the user before the
            // recent list takes the user's portrait and showName.
            viewModel.user?.apply {
                setChatSet(chatSet)
                RecentManager.instance.updateRecentInfo(
                    viewModel.userId.toString(),
                    portrait,
                    showName
                )

            }
            // a profile of the friend left open below loads the friend again, with the new name
            LiveEventBus.get("UPDATE_FRIEND_INFO", String::class.java).post(viewModel.userId.toString())
        }
        withContext(Dispatchers.Main) {
            ModifyRemarksResult(result, isDialog, viewModel).invoke()
        }
    }
}
