/*
 * Passes the raw "data" array of a Retrofit JSON response straight to a
 * RequestCallback<JsonArray>, without mapping it to model objects or checking the body's "code"
 * field. Failures carry localized network-error or data-error texts, and the call is cancelled on
 * both paths.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HtmlCallback(private val callBack: RequestCallback<JsonArray>) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, getString(R.string.base_net_err_exception))
        call.cancel()
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200) {
            try {
                val dataArray = response.body()?.get("data")?.asJsonArray
                    ?: throw IllegalStateException("no data")
                callBack.onSuccess(dataArray)
            } catch (e: Exception) {
                callBack.onFailed(-1, getString(R.string.base_data_exception))
            }
        } else {
            // The HTTP status, such as 500, becomes the failure code, paired with the
            // network-error text.
            callBack.onFailed(response.code(), getString(R.string.base_net_err_exception))
        }
        call.cancel()
    }
}
