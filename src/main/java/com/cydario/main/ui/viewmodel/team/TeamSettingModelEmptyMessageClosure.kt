/*
 * Clears a group's chat messages by sending the map to the server, then on the main thread
 * replaces the model's UI state with a success flag or the error message.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.team.TeamSettingModel.TeamSettingUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 清空聊天消息
 */
class TeamSettingModelEmptyMessageClosure(
    private val model: TeamSettingModel,
    private val map: HashMap<String, String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The map goes to the helper directly rather than as a JSON body, and no loading state is
        // shown before this request.
        val result = model.httpHelper.emptyMessage(map)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    model._uiState.value = TeamSettingUiModel(messageEmpty = true)
                }
                is HttpHelper.Error -> {
                    model._uiState.value = TeamSettingUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
