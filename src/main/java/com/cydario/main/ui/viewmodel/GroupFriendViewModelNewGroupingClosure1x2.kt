/*
 * Turns the new-grouping response into UI state. On success it builds a GroupFriendModel from the
 * requested name and the server's groupingId, with an empty member list. On failure it publishes
 * only the error message.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.ui.viewmodel.GroupFriendViewModel.FriendUiModel

import kotlinx.coroutines.CoroutineScope

class GroupFriendViewModelNewGroupingClosure1x2(
    private val viewModel: GroupFriendViewModel,
    private val result: HttpHelper<*>,
    private val hashMap: HashMap<String, Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        when(result){
            is HttpHelper.Success ->{
                // Missing values fall back to empty strings. For example, a success body without
                // groupingId yields a model whose id is the empty string.
                viewModel._uiState.value= FriendUiModel(
                    groupFriendModel =
                    GroupFriendModel(hashMap["name"] as String? ?: "",
                        (result.data as JsonObject?)
                        ?.get("groupingId")?.asString?:"",data= ArrayList()))
            }
            is HttpHelper.Error ->{
                viewModel._uiState.value= FriendUiModel(
                    message = result.exception.message
                )
            }
        }
    }
}
