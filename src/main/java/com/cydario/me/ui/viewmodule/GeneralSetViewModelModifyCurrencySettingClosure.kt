/*
 * Coroutine body that sends a currency setting change for the logged-in user and writes the result
 * into the view model's UI state. Loading shows on the main thread only when isDialog is true, and
 * the outcome is switched back to main before _uiState is set.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeneralSetViewModelModifyCurrencySettingClosure(
    val model: GeneralSetViewModel,
    val isDialog: Boolean,
    val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //显示加载
        if (isDialog) {
            withContext(Dispatchers.Main) {
                model.showLoading()
            }
        }
        // This changes the caller's map in place, and a null userId is sent as an empty string.
        map["userId"] = userId.orEmpty()
        val result = model.httpHelper.modifyCurrencySetting(map)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    model._uiState.value = GeneralSetViewModel.UserUiModel(modifyCurrencySetting = true)
                }
                is HttpHelper.Error -> {
                    model._uiState.value = GeneralSetViewModel.UserUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
