/*
 * Confirms an emoji reordering request. HTTP 200 with body "code" 0 reports success with that
 * code, 0. A nonzero code reports the server's "msg", and an unreadable body reports the exception
 * message. Other statuses report the HTTP status and reason.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmojiSortedCallback(private val callBack: RequestCallback<Int>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        when (response.code()) {
            200 -> {
                try {
                    val code = response.body()?.get("code")?.asInt ?: -1
                    if (code == 0) {
                        callBack.onSuccess(code)
                    } else {
                        // A null body or missing "msg" throws here and lands in the catch, so the
                        // failure carries the exception message instead.
                        callBack.onFailed(-1, response.body()!!["msg"].asString)
                    }
                } catch (e: Exception) {
                    callBack.onFailed(-1, e.message ?: "")
                }
            }
            else -> callBack.onFailed(response.code(), response.message())
        }
    }
}
