/*
 * Sends a block or unblock request for the profile's user on behalf of the current user, then
 * hands the response to ProfileSettingModelBlacklistClosure1x1 on the main dispatcher.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.helper.ext.getUserId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileSettingModelBlacklistClosure(
    val model: ProfileSettingModel,
    val block: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The `!!` throws before any request is sent if the profile user has not been loaded yet.
        val map = hashMapOf(
            "targetId" to model.user.value!!.id,
            "userId" to getUserId()
        )
        // The same request serves both directions: "2" is sent to block and "1" to unblock.
        if (block) {
            map.put("state", "2")
        } else {
            map.put("state", "1")
        }
        val result = model.httpHelper.blacklist(map)
        // The result is handled on the main thread
        withContext(Dispatchers.Main, ProfileSettingModelBlacklistClosure1x1(this, result))
    }
}
