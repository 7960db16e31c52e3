/*
 * Retrofit callback that, on an HTTP 200 reply, stores the body's "data" array as JSON in the
 * online-service config. It then cancels the call, and other status codes store nothing.
 */
package com.cydario.main.ui.viewmodel.main

import com.google.gson.JsonObject
import com.cydario.commonlib.helper.ext.putOnlineServiceConfig
import com.cydario.commonlib.helper.gson.toJsonString
import com.cydario.commonlib.helper.logger.LogUtilBase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class OnlineServiceCallback : Callback<JsonObject> {
    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>,
    ) {
        if (response.code() == 200) {
            // A "data" member that is not a JSON array makes Gson throw a cast exception. The
            // exception is logged as a warning and nothing is stored.
            try {
                response.body()?.apply {
                    putOnlineServiceConfig(getAsJsonArray("data").toJsonString())
                }
            } catch (e: Exception) {
                LogUtilBase.w(e)
            }
        }
        call.cancel()
    }

    override fun onFailure(
        call: Call<JsonObject>,
        t: Throwable,
    ) {
    }
}
