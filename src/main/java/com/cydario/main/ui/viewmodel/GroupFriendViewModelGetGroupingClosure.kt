/*
 * Fetches the current user's groupings, then switches to the main dispatcher and passes the raw
 * response, with the view model, to a follow-up block.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.userId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupFriendViewModelGetGroupingClosure(val viewModel: GroupFriendViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String,String>()
        // The request carries only the user id, sent as a string under the key id.
        params["id"] = userId.toString()
        val result = viewModel.httpHelper.getGrouping(params)
        withContext(Dispatchers.Main, GroupFriendViewModelGetGroupingClosure1x1(viewModel, result))
    }
}
