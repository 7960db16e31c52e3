/*
 * Applies the outcome of the Agora token request to the outer view model's state: on success it
 * publishes a new MainUiModel that carries only agoraToken, and on error it leaves the state
 * unchanged.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope

/**
 * 将Agora的token请求结果更新到ui
 */
class MainViewModelAgoraTokenClosure1x1(
    private val outer: MainViewModelAgoraTokenClosure,
    private val result: HttpHelper<JsonObject>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (result) {
            is HttpHelper.Success -> {
                outer.viewModel._uiState.value = MainViewModel.MainUiModel(agoraToken = result.data)
            }
            is HttpHelper.Error -> {
            }
        }
    }
}
