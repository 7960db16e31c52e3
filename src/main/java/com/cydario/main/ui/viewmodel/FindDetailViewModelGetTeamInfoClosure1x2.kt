/*
 * Writes an already-fetched team-info result into model._uiState without switching dispatchers.
 * Each branch builds a new FriendUiModel, so fields not passed take the constructor defaults.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope

/** 将群组信息接口结果写入 UI 状态。 */
class FindDetailViewModelGetTeamInfoClosure1x2(
    private val model: FindDetailViewModel,
    private val result: HttpHelper<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (result) {
            is HttpHelper.Success -> {
                // The result is typed HttpHelper<*>, so the data must be cast to JsonObject before
                // it is stored.
                val jsonObject: JsonObject = result.data as JsonObject
                model._uiState.value = FindDetailViewModel.FriendUiModel(
                    requestTeamInfoJson = jsonObject
                )
            }
            is HttpHelper.Error -> {
                model._uiState.value = FindDetailViewModel.FriendUiModel(
                    requestTeamInfoError = result.exception.message
                )
            }
        }
    }
}
