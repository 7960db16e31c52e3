/*
 * Sends a card reward to a user within a group and reports the outcome through the view model's UI
 * state. The three ids are put into a string map, serialized to JSON, logged, and wrapped as the
 * request body. The result then replaces the whole state with either a success flag or the error
 * message.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.log.logv
import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CouponViewModel.giveRewardUser(
    beUserId: String,
    groupId: String,
    cardIds: String
) {
    val map = hashMapOf<String, String>()
    map["beUserId"] = beUserId
    map["groupId"] = groupId
    map["cardIds"] = cardIds
    val body = map.toJsonString().apply {
        logv()
    }.toJsonRequestBody()
    val result = httpHelper.giveRewardUser(body)
    // State is written on the main dispatcher, whatever dispatcher the request ran on.
    withContext(Dispatchers.Main) {
        when(result) {
            is HttpHelper.Success -> {
                _uiState.value = CouponViewModel.UserUiModel(
                    giveRewardUser = true
                )
            }
            is HttpHelper.Error -> {
                _uiState.value = CouponViewModel.UserUiModel(
                    showError = result.exception.message
                )
            }
        }
    }
}
