/*
 * Converts a Retrofit JSON response into a list of CusEmojiModel and hands it to a
 * RequestCallback. HTTP errors pass the status code and reason phrase through, and a non-zero body
 * "code" becomes the failure code. The call is cancelled after both the failure and the response
 * paths.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.uikit.model.CusEmojiModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmojiCallback(private val callBack: RequestCallback<List<CusEmojiModel>>) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
        call.cancel()
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200) {
            try {
                val code = response.body()?.get("code")?.asInt
                if (code != null && code == 0) {
                    // A missing body or "data" array throws NullPointerException here, which the
                    // catch reports as -1 with the exception message.
                    val it = response.body()!!.getAsJsonArray("data")!!
                    val list =
                        getAppGson().fromJson<List<CusEmojiModel>>(
                            it,
                            object : TypeToken<List<CusEmojiModel>>() {}.type
                        )
                    callBack.onSuccess(list)
                } else {
                    // A body with "code": 5 yields onFailed(5, ""), and one without "code" yields
                    // -1.
                    callBack.onFailed(code ?: -1, "")
                }
            } catch (e: Exception) {
                callBack.onFailed(-1, e.message ?: "")
            }
        } else {
            // A non-200 status such as 404 reaches the callback as onFailed(404, reason phrase).
            callBack.onFailed(response.code(), response.message())
        }
        call.cancel()
    }
}
