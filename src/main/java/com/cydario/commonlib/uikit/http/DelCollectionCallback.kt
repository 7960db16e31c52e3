/*
 * Reports whether a delete succeeded as a RequestCallback<Boolean>. Only HTTP 200 with body "code"
 * 0 yields true. Every other reply, including exceptions while reading the body, fails with -1 and
 * the data error string. Transport errors fail with 1 and an empty message.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DelCollectionCallback(private val callBack: RequestCallback<Boolean>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (response.code() == 200) {
                val body = response.body()
                if (body?.get("code")?.asInt == 0) {
                    callBack.onSuccess(true)
                    // Returning here skips the shared failure call below, which every other path
                    // falls through to.
                    return
                }
            }
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        } catch (e: Exception) {
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
    }

}
