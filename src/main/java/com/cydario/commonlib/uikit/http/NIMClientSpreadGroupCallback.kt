/*
 * Reads a remaining count from a spread-group reply and hands it to a RequestCallback<Int>.
 * Success needs HTTP 200, body "code" 0 and a "surplusCount" inside "data". Every other reply
 * reports -1 and a transport failure reports 1, both with an empty message unless a parse error
 * supplies one.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers the "surplusCount" value from the response data when the server answers with code 0.
 */
class NIMClientSpreadGroupCallback(private val callBack: RequestCallback<Int>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200) {
            try {
                if (response.body()?.get("code")?.asInt == 0) {
                    // An exception here is caught and reported as -1 with its message. Causes
                    // include a missing "data" object or a non-numeric count.
                    val asJsonObject = response.body()!!.getAsJsonObject("data")
                    if (asJsonObject.has("surplusCount")) {
                        callBack.onSuccess(asJsonObject.get("surplusCount").asInt)
                        return
                    }
                    callBack.onFailed(-1, "")
                } else {
                    callBack.onFailed(-1, "")
                }
            } catch (e: Exception) {
                callBack.onFailed(-1, e.message ?: "")
            }

        } else {
            callBack.onFailed(-1, "")
        }
    }
}
