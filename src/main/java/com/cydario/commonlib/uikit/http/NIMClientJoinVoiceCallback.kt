/*
 * Maps a join-voice reply onto a string callback that only signals the outcome. HTTP 200 with body
 * code 0 succeeds. Otherwise the body's msg, or the generic data-exception text, is reported with
 * -1. Transport failure uses code 1 with an empty message.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NIMClientJoinVoiceCallback(
    private val callBack: RequestCallback<String>
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if(response.code() == 200 && response.body()?.get("code")?.asInt == 0){
                // Nothing is taken from the reply, so the string is always empty.
                callBack.onSuccess("")
            } else {
                val errorMsg = response.body()?.get("msg")?.asString ?: getString(R.string.base_data_exception)
                callBack.onFailed(-1, errorMsg)
            }
        } catch (e: Exception) {
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
    }
}
