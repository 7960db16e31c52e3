/*
 * Coroutine body that requests a page of group members through the model's HTTP helper and
 * publishes the list, or the error message, as a new UI state. Loading is shown on Main only when
 * isDialog is true, and the state is written on Main after the request.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import com.velretia.socket.xmpp.db.model.Member
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamSettingModelGetGroupMemberInfoClosure(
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
        // Values are stringified into a new map, so the request sees only string parameters.
        val result = model.httpHelper.getGroupMemberPage(HashMap(map.mapValues { it.value.toString() }))
        // The UI state is replaced by a fresh one holding only the result
        withContext(Dispatchers.Main){
            if (result is HttpHelper.Success<*>){
                // Because of type erasure, this cast checks only that data is a List or null, not
                // that its elements are Member.
                val uiModel = TeamSettingModel.TeamSettingUiModel(
                    getGroupMemberInfo = result.data as List<Member>?
                )
                model._uiState.value = uiModel

            }else if (result is HttpHelper.Error){
                model._uiState.value = TeamSettingModel.TeamSettingUiModel(
                    showError = result.exception.message
                )
            }
        }
    }
}
