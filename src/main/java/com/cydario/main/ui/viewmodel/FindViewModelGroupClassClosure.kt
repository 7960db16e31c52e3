/*
 * Loads the group-class list as a suspend block: loading is shown on Main, groupClass is fetched,
 * then on Main the UI state becomes a FindUiModel with either the data or the error message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindViewModelGroupClassClosure(val model: FindViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main){model.showLoading()}
        val response = model.httpHelper.groupClass()
        withContext(Dispatchers.Main) {
            when(response){
                is HttpHelper.Success -> {
                    // Each branch builds a new FindUiModel, so any field not passed here takes its
                    // default instead of keeping the prior value.
                    model._uiState.value = FindUiModel(
                        groupClass = response.data,
                    )
                }
                is HttpHelper.Error -> {
                    model._uiState.value = FindUiModel(
                        showError4 = response.exception.message
                    )
                }
            }
        }
    }
}
