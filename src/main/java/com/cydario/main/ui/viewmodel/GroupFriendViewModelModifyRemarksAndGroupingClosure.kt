/*
 * Posts a friend's remark and grouping changes to the server and publishes the outcome as UI
 * state. The loading indicator is shown on the main dispatcher first. The map is then serialized
 * to a JSON body and sent on the calling dispatcher, and the result is mapped back on the main
 * dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.google.gson.Gson
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.GroupFriendViewModel.FriendUiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.RequestBody

class GroupFriendViewModelModifyRemarksAndGroupingClosure(private val viewModel: GroupFriendViewModel, private val hashMap: HashMap<String, Any?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            viewModel.showLoading()
        }
        // Gson's default settings drop null entries, so a key mapped to null is never sent.
        val paramsJson = Gson().toJson(hashMap)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), paramsJson)
        val result = viewModel.httpHelper.modifyRemarksAndGrouping(requestBody)
        // The UI state is written only after switching back to the main dispatcher.
        withContext(Dispatchers.Main){
            when(result){
                is HttpHelper.Success ->{
                    // Each outcome replaces the whole state with a fresh model, so fields from the
                    // previous state are not carried over.
                    viewModel._uiState.value= FriendUiModel(successModifyRemarks = true)
                }
                is HttpHelper.Error ->{
                    viewModel._uiState.value= FriendUiModel(
                        message =  result.exception.message
                    )
                }
            }
        }
    }


}
