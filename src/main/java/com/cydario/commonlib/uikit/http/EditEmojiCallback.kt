/*
 * Reports an emoji edit request, succeeding with 0 only when the HTTP status is 200 and the body
 * "code" is 0. Otherwise it fails with the server code, or -1 when absent, plus the server's "msg"
 * or the data error string.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditEmojiCallback(private val callBack: RequestCallback<Int>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            // Retrofit leaves body() null for non-2xx responses, so for those this falls back to
            // -1.
            val code = response.body()?.get("code")?.asInt ?: -1
            if (response.code() == 200 && response.body()?.get("code")?.asInt == 0) {
                callBack.onSuccess(0)
            } else {
                // The failure code is the server's code, not the HTTP status.
                callBack.onFailed(code, response.body()?.get("msg")?.asString
                        ?: getString(R.string.base_data_exception))
            }
        } catch (e: Exception) {
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
    }
}
