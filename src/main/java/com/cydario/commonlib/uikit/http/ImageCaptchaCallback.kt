/*
 * Parses the "data" object of a Retrofit JSON response into an ImgCode for a RequestCallback. A
 * 200 response with "code" 0 succeeds, and a non-zero code reports the server's "msg" with -1.
 * HTTP errors report their status with the localized network text, and any exception gives -1 with
 * its message.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.uikit.model.ImgCode
import sdk.SdkState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ImageCaptchaCallback(private val callBack: RequestCallback<ImgCode>) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // The throwable goes to SdkState.report before the caller hears of the failure with code
        // 1.
        SdkState.report(t.message, t)
        callBack.onFailed(1, getString(R.string.base_net_err_exception))
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200) {
            try {
                val it = response.body()?.get("code")?.asInt
                if (it != null && it == 0) {
                    val dataJson = response.body()!!.get("data")
                    val imgCode = if (dataJson != null)
                        getAppGson().fromJson<ImgCode>(
                            dataJson,
                            ImgCode::class.java
                        )
                    else
                        null
                    // When "data" is absent, imgCode is null and the !! throws
                    // NullPointerException, so the caller gets onFailed(-1, ...) from the catch
                    // instead of a null success.
                    callBack.onSuccess(imgCode!!)
                } else {
                    // If "msg" is missing, get returns null and the call on it throws, which the
                    // catch also reports as -1.
                    val msg = response.body()!!.get("msg").asString
                    callBack.onFailed(-1, msg!!)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                callBack.onFailed(-1, e.message ?: "")
            }
        } else {
            callBack.onFailed(response.code(), getString(R.string.base_net_err_exception))
        }
    }
}
