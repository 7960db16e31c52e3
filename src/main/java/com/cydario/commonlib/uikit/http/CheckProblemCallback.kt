/*
 * Handles a reply that may carry a token. On HTTP 200 with body "code" 0, it stores data.token
 * through putTokenTemp before reporting success with that code. Transport errors and parse
 * exceptions are logged through SdkState.logError. Transport errors and non-200 statuses report
 * the network error string, while a nonzero code reports the server's "msg".
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.putTokenTemp
import com.cydario.commonlib.helper.getString
import sdk.SdkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckProblemCallback(private val callBack: RequestCallback<Int>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        SdkState.logError(t.message, t)
        callBack.onFailed(1, getString(R.string.base_net_err_exception))
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        when (response.code()) {
            200 -> {
                try {
                    val code = response.body()?.get("code")?.asInt ?: -1
                    if (code == 0) {
                        val data = response.body()?.get("data")?.asJsonObject
                        // The token is optional: success is reported whether or not "data" or
                        // "token" is present.
                        if (data != null && data.has("token")) {
                            putTokenTemp(data["token"].asString.toString())
                        }
                        // This always delivers 0, since only that branch reaches here.
                        callBack.onSuccess(code)
                    } else {
                        // A null body or missing "msg" throws here and is handled by the catch
                        // below, which reports the exception message instead.
                        val msg = response.body()!!["msg"].asString
                        callBack.onFailed(-1, msg)
                    }
                } catch (e: Exception) {
                    SdkState.logError(e.message, e)
                    // Fails with -1 and the exception's message, or an empty string when it has
                    // none.
                    callBack.onFailed(-1, e.message.orEmpty())
                }
            }

            else -> {
                callBack.onFailed(response.code(), getString(R.string.base_net_err_exception))
            }
        }
    }
}
