/*
 * Hands the "data" object of a Retrofit JSON response to a RequestCallback<JsonObject?> without
 * further parsing. Success needs HTTP 200 and body "code" 0. Otherwise the callback gets -1 with
 * the server's "msg", or the localized data-error text when there is no "msg".
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoiceStatusByGroupCallback(private val callBack: RequestCallback<JsonObject?>) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (response.code() == 200 && response.body()?.get("code")?.asInt == 0) {
                // Because the callback type is nullable, a missing "data" still succeeds, with
                // null.
                val data = response.body()?.get("data")?.asJsonObject
                callBack.onSuccess(data)
            } else {
                val msg = response.body()?.get("msg")?.asString
                callBack.onFailed(-1, msg ?: getString(R.string.base_data_exception))
            }
        } catch (e: Exception) {
            // A "data" that is not an object, or a "msg" that is not a string, ends here.
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
    }
}
