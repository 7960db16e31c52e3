/*
 * Fetches the stranger list with the parameters held in model.map, first showing the dialog loader
 * on the main thread only when isDialog is true. The HTTP result is then posted to model._uiState
 * on the main thread, as strangeFriends on success or showError3 on failure.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取陌生人列表
 * @param isDialog 是否加载dialog
 */
class FindViewModelStrangeFriendsClosure(
    private val model: FindViewModel,
    private val isDialog: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With isDialog false the request runs with no loading callback.
        if (isDialog) {
            withContext(Dispatchers.Main) {
                model.strangeFriendsLoading()
            }
        }
        // The current contents of model.map decide the query.
        val result = model.httpHelper.strangeFriends(model.map)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    model._uiState.value = FindViewModel.FindUiModel(strangeFriends = result.data)
                }
                is HttpHelper.Error -> {
                    model._uiState.value = FindViewModel.FindUiModel(showError3 = result.exception.message)
                }
            }
        }
    }
}
