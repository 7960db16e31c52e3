/*
 * Sends the grouping form as a JSON body, creating a grouping when the activity has no model and
 * editing the existing one otherwise, then returns to the main thread to end the loading state.
 */
package com.cydario.main.ui.activity.grouping

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateGroupingActivity.requestEditGrouping(map: HashMap<String, String>) {
    val body = map.toJsonString().toJsonRequestBody()
    val helper = if (model == null) {
        // 新增
        httpHelper.newChatGrouping(body)
    } else {
        httpHelper.editChatGrouping(body)
    }
    // Toast and finish need the main thread; on success the update event is posted before the
    // screen closes.
    withContext(Dispatchers.Main) {
        dismissLoading()
        when (helper) {
            is HttpHelper.Success -> {
                LiveEventBus.get<Any>("UPDATE_CHAT_GROUPING").post("")
                finish()
            }
            is HttpHelper.Error -> {
                toast(helper.exception.message ?: "")
            }
        }
    }
}
