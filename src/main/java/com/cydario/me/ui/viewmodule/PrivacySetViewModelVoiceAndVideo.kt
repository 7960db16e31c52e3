/*
 * Sends the visibility setting for the given ids to the server and reports progress in
 * loadingState: 1 while the request runs, then 2 on success or 3 on failure.
 */
package com.cydario.me.ui.viewmodule

import com.velretia.socket.xmpp.http.toJsonRequestBody
import com.cydario.commonlib.helper.gson.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PrivacySetViewModel.voiceAndVideo(ids: String, invisible: Int) {
    withContext(Dispatchers.Main){
        loadingState.value=1
    }
    val map:HashMap<String,String> = hashMapOf(
        "id" to ids,
        "invisible" to invisible.toString()
    )
    val data=toJsonRequestBody(map.toJsonString())
    val body=httpHelper.voiceAndVideo(data)
    // LiveData is set on the main thread, and voiceAndVideoState changes only once the server
    // accepts the request.
    withContext(Dispatchers.Main){
        loadingState.value = if(body.isSuccess()){
            voiceAndVideoState.value = invisible
            2
        }else{
            errMsg.value = body.msg
            3
        }
    }
}
