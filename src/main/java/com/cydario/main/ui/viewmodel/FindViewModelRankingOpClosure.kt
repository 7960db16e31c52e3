/*
 * Toggles the logged-in user's ranking listing. It shows loading on the main thread and picks the
 * target state from the current rankingState. It then calls rankingOp in the caller's context and
 * posts the outcome to model._uiState on the main thread; the scope argument is unused.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 改变排行榜上榜情况
 */
class FindViewModelRankingOpClosure(private val model: FindViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            model.showLoading()
        }
        // 当前已上榜(rankingState == 1)则请求下榜，否则请求上榜
        val map = when (loginUserInfo()?.settings?.rankingState) {
            // Only state 1 requests 0; state 0, any other value, or a null user or settings
            // requests 1.
            0 -> hashMapOf("state" to "1")
            1 -> hashMapOf("state" to "0")
            else -> hashMapOf("state" to "1")
        }
        val result = model.httpHelper.rankingOp(map)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    // Each result replaces the whole UI state, so fields not set here take
                    // FindUiModel's defaults.
                    model._uiState.value = FindViewModel.FindUiModel(rankingOp = true)
                }
                is HttpHelper.Error -> {
                    model._uiState.value = FindViewModel.FindUiModel(
                        showError = result.exception.message
                    )
                }
            }
        }
    }
}
