/*
 * Fetches a group's blacklist, using the map as the request parameters. Loading is shown on the
 * main thread, and the request runs in the caller's context. The main thread then publishes either
 * the blacklist data or the error message as a fresh UI model.
 */
package com.cydario.main.ui.viewmodel.team

import com.cydario.commonlib.http.core.HttpHelper
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamManagerViewModelGetGroupBlacklistClosure(
    private val model: TeamManagerViewModel,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            model.showLoading()
        }
        // The map is passed as is here, whereas the blacklist-member closure converts its map to a
        // JSON body.
        val result = model.httpHelper.getGroupBlacklist(map)
        withContext(Dispatchers.Main) {
            when (result) {
                is HttpHelper.Success -> {
                    model._uiState.value = TeamManagerViewModel.TeamManagerUiModel(
                        getGroupBlacklist = result.data
                    )
                }
                is HttpHelper.Error -> {
                    model._uiState.value = TeamManagerViewModel.TeamManagerUiModel(showError = result.exception.message)
                }
            }
        }
    }
}
