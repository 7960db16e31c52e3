/*
 * Turns the reply to a cancel request into a success or failure on a RequestCallback<Any>. Only
 * HTTP 200 with a body "code" of 0 counts as success, delivered as an empty string. A nonzero code
 * passes on the server's "msg". Transport errors, other statuses and exceptions all report the
 * generic network error string. Every failure uses code -1.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CancelReportCallback(private val callBack: RequestCallback<Any>) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(-1, getString(R.string.base_net_err_exception))
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            val responseCode = response.code()

            if (responseCode == 200) {
                // A missing body or missing "code" field falls back to -1, so the reply is treated
                // as a failure instead of throwing.
                val code = response.body()?.get("code")?.asInt ?: -1
                if (code == 0) {
                    callBack.onSuccess("")
                } else {
                    // The built-in fallback text is used when the body has no "msg" field.
                    val message = response.body()?.get("msg")?.asString ?: "撤销失败"
                    callBack.onFailed(-1, message)
                }
            } else {
                // Non-200 statuses never look at the body.
                callBack.onFailed(-1, getString(R.string.base_net_err_exception))
            }
        } catch (throwable: Throwable) {
            // Cancellation is ignored silently, everything else is logged and reported as a failure
            if (throwable !is CancellationException) {
                LogUtilBase.w(throwable)
                callBack.onFailed(-1, getString(R.string.base_net_err_exception))
            }
        }
    }
}
