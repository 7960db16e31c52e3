/*
 * Maps a Retrofit JSON response to a list of GifEmojiModel for a RequestCallback. A 200 response
 * with "code" 0 is parsed through a TypeToken. A non-zero code is forwarded as the failure code,
 * HTTP errors pass their status and reason, and parse errors give -1 with the exception message.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.uikit.model.GifEmojiModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmojiGifCallback(private val callBack: RequestCallback<List<GifEmojiModel>>) :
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
                    // Both !! throw NullPointerException when the body or the "data" array is
                    // missing, so the catch handles the failure.
                    val it = response.body()!!.getAsJsonArray("data")!!
                    val list =
                        getAppGson().fromJson<List<GifEmojiModel>>(
                            it,
                            object : TypeToken<List<GifEmojiModel>>() {}.type
                        )
                    callBack.onSuccess(list)
                } else {
                    // A body with "code": 2 gives onFailed(2, ""), and an absent code gives -1.
                    callBack.onFailed(code ?: -1, "")
                }
            } catch (e: Exception) {
                // The stack trace is printed before the caller is told of the failure.
                e.printStackTrace()
                callBack.onFailed(-1, e.message ?: "")

            }
        } else {
            callBack.onFailed(response.code(), response.message())
        }
        // The cancel runs after every branch above, including the catch.
        call.cancel()
    }
}
