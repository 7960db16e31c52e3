/*
 * Sends the user's personal-data edits: when isDialog is set it first runs
 * UserInfoViewModelModifyPersonalDataClosure1x1 on Main, then calls modifyPersonalData with the
 * map, and hands the result to UserInfoViewModelModifyPersonalDataClosure1x2 on Main.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.getUserId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserInfoViewModelModifyPersonalDataClosure(
    private val viewModel: UserInfoViewModel,
    private val isDialog: Boolean,
    private val map: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isDialog) withContext(Dispatchers.Main, UserInfoViewModelModifyPersonalDataClosure1x1(viewModel))
        // Writes into the caller's own map, overwriting any existing id entry, before the request
        // is built from it.
        map["id"] = getUserId().orEmpty()
        val helper = viewModel.httpHelper.modifyPersonalData(map)
        withContext(Dispatchers.Main, UserInfoViewModelModifyPersonalDataClosure1x2(viewModel, helper))
    }
}
