/*
 * Submits personal-data changes and reports the result through the view model's UI state: optional
 * progress, user id added to the map, modifyPersonalData called, then on Main the stored login
 * user is updated and success flagged, or the error message shown.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.main.ui.viewmodel.main.FindViewModel.FindUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FindViewModelModifyPersonalDataClosure(
    val model: FindViewModel,
    val isDialog: Boolean,
    val map: java.util.HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isDialog) {
            withContext(Dispatchers.Main) {
                model._uiState.value = FindUiModel(showProgress3 = true)
            }
        }
        // Writes into the caller's map, so the id entry stays there after the call.
        map["id"] = getUserId().orEmpty()
        val response = model.httpHelper.modifyPersonalData(map)
        withContext(Dispatchers.Main) {
            when(response){
                is HttpHelper.Success -> {
                    // Mirror the changed fields into the locally stored user
                    val user = loginUserInfo()
                    // Both !! calls need sex and birthday keys holding numeric strings, or this
                    // throws.
                    user?.apply { this.sex = map["sex"]!!.toInt() }
                    user?.apply { this.birthday = map["birthday"]!!.toLong() }
                    // With no stored user nothing is saved, yet success is still reported.
                    user?.let { it.putLoginUserInfo() }
                    model._uiState.value = FindUiModel(
                        modifyPersonalData = true,
                    )
                }
                is HttpHelper.Error -> {
                    model._uiState.value = FindUiModel(
                        showError3 = response.exception.message
                    )
                }
            }
        }
    }
}
