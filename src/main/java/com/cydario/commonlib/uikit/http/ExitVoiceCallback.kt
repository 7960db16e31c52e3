/*
 * Reports a request's outcome as a RequestCallback<String>. HTTP 200 with body "code" 0 gives an
 * empty-string success. Any other reply fails with -1 and the server's "msg" or the data error
 * string. Transport errors fail with 1 and an empty message.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExitVoiceCallback(private val callBack: RequestCallback<String>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (response.code() == 200) {
                val body = response.body()
                if (body?.get("code")?.asInt == 0) {
                    callBack.onSuccess("")
                    // Returning here skips the shared failure call below, which all other replies
                    // reach.
                    return
                }
            }
            // For non-2xx statuses Retrofit leaves body() null, so only the fallback string is
            // used there.
            callBack.onFailed(-1, response.body()?.get("msg")?.asString
                    ?: getString(R.string.base_data_exception))
        } catch (e: Exception) {
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
    }

}
