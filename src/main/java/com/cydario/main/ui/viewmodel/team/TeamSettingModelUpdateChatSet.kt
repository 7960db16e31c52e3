/*
 * Sends group personal chat settings to the server and, on success, caches the chat set on the
 * team and mirrors each key present in the map into the recent-conversation list. Any subset of
 * notice, messageClear, groupMark and messageTop may be sent. Afterwards the UI state is switched
 * on the main thread.
 */
package com.cydario.main.ui.viewmodel.team

import com.velretia.socket.xmpp.RecentManager
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.http.toJsonRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新群会话设定
 */
internal suspend fun TeamSettingModel.updateChatSetRequest(map: HashMap<String, String>) {

    val result = httpHelper.groupPersonalSettings(map.toJsonRequestBody())
    when (result) {
        is HttpHelper.Success -> {
            //缓存最新的数据
            team?.setChatSet(chatSet)
            //改变免打扰状态
            if (map.containsKey("notice")) {
                // A non-numeric notice value makes toInt throw NumberFormatException.
                val groupHelper = map["notice"]?.toInt()?:0
                //将消息通知状态同步到最近会话
                if (groupHelper == 2) {
                    RecentManager.getInstance().updateGroupHelper(sessionId, groupHelper)
                } else {
                    RecentManager.getInstance().updateChatDisturb(listOf(sessionId), groupHelper)
                }
            }
            //消息真实清空时间
            if (map.containsKey("messageClear")) {
                // The value must be numeric, or toInt throws.
                changeClearTimes(map["messageClear"]!!.toInt())
            }
            //修改备注
            if (map.containsKey("groupMark")) {
                RecentManager.getInstance().updateNameAndNotifyUI(
                    sessionId,
                    map["groupMark"]!!,
                    team?.nicknameEmoji
                )
            }
            //置顶
            if (map.containsKey("messageTop")) {
                // Only the exact string "1" pins the chat; pinning stamps the current time and
                // unpinning stores 0.
                val isTop = map["messageTop"] == "1"
                RecentManager.getInstance()
                    .updateSticky(sessionId, isTop, if (isTop) currentTimeMillis() else 0)
            }

        }
        else -> {}
    }

    // Each outcome replaces the whole UI state with a TeamSettingUiModel carrying one field, and
    // any other result type leaves the state as it was.
    withContext(Dispatchers.Main) {
        //更新状态
        when(result){
            is HttpHelper.Success -> _uiState.value = TeamSettingModel.TeamSettingUiModel(updateChatSet = true)
            is HttpHelper.Error -> _uiState.value = TeamSettingModel.TeamSettingUiModel(showError = result.exception.message)
            else -> Unit
        }
    }
}
