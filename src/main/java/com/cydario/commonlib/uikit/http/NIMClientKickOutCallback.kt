/*
 * Maps a kick-out reply onto RequestCallback<Int>. Success, meaning HTTP 200 and body code 0,
 * reports 0. Any server-side failure reports -1 with msg or the generic text, so callers never see
 * the server's own code. Transport failures report 1 with an empty message.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NIMClientKickOutCallback(private val callBack: RequestCallback<Int>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if(response.code() == 200 && response.body()?.get("code")?.asInt == 0){
                callBack.onSuccess(0)
            } else {
                val errorMsg = response.body()?.get("msg")?.asString ?: getString(R.string.base_data_exception)
                callBack.onFailed(-1, errorMsg)
            }
        } catch (e: Exception) {
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
    }
}
