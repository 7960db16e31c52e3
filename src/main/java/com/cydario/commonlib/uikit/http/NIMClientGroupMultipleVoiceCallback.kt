/*
 * Unwraps a group voice reply and hands its data object to the callback. HTTP 200 with code 0
 * delivers data. A server error forwards msg with code -1. A parse exception, such as data not
 * being an object, falls to the generic text.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NIMClientGroupMultipleVoiceCallback(
    private val callBack: RequestCallback<JsonObject>
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // Code 1 separates network failure from the -1 used for every server-side error.
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if(response.code() == 200 && response.body()?.get("code")?.asInt == 0){
                // A success reply without a data object fails with the generic text.
                val data = response.body()?.get("data")?.asJsonObject
                    ?: return callBack.onFailed(-1, getString(R.string.base_data_exception))
                callBack.onSuccess(data)
            } else {
                val errorMsg = response.body()?.get("msg")?.asString ?: getString(R.string.base_data_exception)
                callBack.onFailed(-1, errorMsg)
            }
        } catch (e: Exception) {
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
    }
}
