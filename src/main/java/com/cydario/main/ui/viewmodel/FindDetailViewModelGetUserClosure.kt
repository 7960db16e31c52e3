/*
 * Loads the profile for viewModel.userId. It shows loading on the main thread, then awaits
 * getUserInfo in the caller's context. Back on the main thread, it publishes a new FriendUiModel
 * carrying either the user data or the error message.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.FindDetailViewModel.FriendUiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindDetailViewModelGetUserClosure(
    val viewModel: FindDetailViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            withContext(Dispatchers.Main) {
                viewModel.showLoading()
            }
            val resultUser = viewModel.httpHelper.getUserInfo(hashMapOf("id" to viewModel.userId))
            withContext(Dispatchers.Main){
                // A Success sets only userInfo and an Error sets only resultMsg. Any other result
                // type leaves _uiState untouched, so the loading shown earlier is not replaced
                // here.
                if (resultUser is HttpHelper.Success) {
                    val userInfo = resultUser.data
                    viewModel._uiState.value = FriendUiModel(userInfo = userInfo)
                }else if (resultUser is HttpHelper.Error) {
                    viewModel._uiState.value = FriendUiModel(resultMsg = resultUser.exception.message)
                }
            }
    }
}
