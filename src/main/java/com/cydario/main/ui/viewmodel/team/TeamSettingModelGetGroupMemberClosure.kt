/*
 * Coroutine body that requests group members through the model's HTTP helper and publishes the
 * outcome as the model's UI state. It switches to the Main dispatcher only to show loading and to
 * write the state, so the request runs on whichever dispatcher launched it.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamSettingModelGetGroupMemberClosure(
    private val model:TeamSettingModel,
    private val isDialog:Boolean,
    private val map:HashMap<String,Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isDialog){
            withContext(Dispatchers.Main){
                model.showLoading()
            }
        }
        // Each value is turned into a string with toString() in a new map, so the caller's map is
        // left untouched.
        val result = model.httpHelper.getGroupMember(HashMap(map.mapValues { it.value.toString() }))
        // The UI state is replaced by a fresh one holding only the result
        withContext(Dispatchers.Main){
            // A result that is neither Success nor Error leaves the state unchanged.
            if (result is HttpHelper.Success){
                model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                    getGroupMember = result.data
                )
            }else if (result is HttpHelper.Error){
                model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                    showError = result.exception.message
                )
            }
        }
    }
}
