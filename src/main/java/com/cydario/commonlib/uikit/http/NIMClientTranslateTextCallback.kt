/*
 * Delivers the string under "data" in a translation reply to a RequestCallback<String> when HTTP
 * 200 carries body "code" 0. A transport failure reports 1, and a nonzero code reports -1; both
 * come with an empty message.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers the translated text from the response data when the server answers with code 0.
 */
class NIMClientTranslateTextCallback(private val callBack: RequestCallback<String>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200) {
            try {
                if (response.body()?.get("code")?.asInt == 0) {
                    // "data" must be a JSON primitive; otherwise asString throws and the catch
                    // reports -1 with the exception message.
                    val data = response.body()!!.get("data").asString
                    callBack.onSuccess(data)
                } else {
                    callBack.onFailed(-1, "")
                }
            } catch (e: Exception) {
                callBack.onFailed(-1, e.message ?: "")
            }

        } else {
            // Other statuses pass the HTTP code and reason phrase, so a 500 reply reports 500.
            callBack.onFailed(response.code(), response.message())
        }
    }
}
