/*
 * Turns a Retrofit JSON response into a list of UserCoupon for a RequestCallback. Success needs
 * HTTP 200, a body "code" of 0 and a "data" array, which Gson parses through a TypeToken so the
 * element type survives erasure. Every other outcome reports -1 with the server's "msg", or the
 * localized data-error text when there is none.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.uikit.model.UserCoupon
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardPackDetailCallback(private val callBack: RequestCallback<List<UserCoupon>>) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // Transport failures use code 1 with an empty message, which keeps them apart from the -1
        // used for bad answers.
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (response.code() == 200 && response.body()?.get("code")?.asInt == 0) {
                // An absent "data" gives null and falls through to the failure below, but a "data"
                // that is not an array makes asJsonArray throw instead.
                val it = response.body()?.get("data")?.asJsonArray
                if (it != null) {
                    val list =
                        getAppGson().fromJson<List<UserCoupon>>(
                            it,
                            object : TypeToken<List<UserCoupon>>() {}.type
                        )
                    callBack.onSuccess(list)
                    return
                }
            }
            // Any non-success response, including a missing data array, reports the server message
            val msg = response.body()?.get("msg")?.asString
            callBack.onFailed(-1, msg ?: getString(R.string.base_data_exception))

        } catch (e: Exception) {
            // Parse errors, including a "code" or "msg" of the wrong kind, end here with the
            // generic text rather than the server message.
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
    }
}
