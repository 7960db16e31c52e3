/*
 * Sends a privacy-setting change stamped with the current userId, then passes the response to
 * ModifyPrivacySettingResultTask on the main thread.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.userId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModifyPrivacySettingTask(private val map: HashMap<String, String>,private val viewModel:PrivacySetViewModel) {
    suspend fun execute(){
        // This writes into the caller's map, so the map passed in is altered.
        map["userId"] = userId.orEmpty()
        val result =  viewModel.httpHelper.modifyPrivacySetting(map)
        withContext(Dispatchers.Main) {
            ModifyPrivacySettingResultTask(result,viewModel).execute()
        }
    }
}
