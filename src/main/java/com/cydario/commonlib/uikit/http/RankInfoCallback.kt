/*
 * Maps the "data" object of a Retrofit JSON response to a RankInfo for a RequestCallback. A
 * non-200 status passes its code and reason phrase, and a non-zero body "code" is forwarded as the
 * failure code. Parse failures become -1 with the exception message.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.model.RankInfo
import com.cydario.commonlib.helper.gson.getAppGson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RankInfoCallback(private val callBack: RequestCallback<RankInfo>) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // Transport failures report code 1 with an empty message.
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.code() == 200) {
            try {
                val code = response.body()?.get("code")?.asInt
                if (code != null && code == 0) {
                    // A "data" that is an array makes the cast throw ClassCastException, and an
                    // absent one makes the !! throw NullPointerException. Both are caught below.
                    val it = response.body()!!.getAsJsonObject("data")!!
                    val list =
                        getAppGson().fromJson<RankInfo>(
                            it,
                            RankInfo::class.java
                        )
                    callBack.onSuccess(list)
                } else {
                    // For example, "code": 3 gives onFailed(3, "").
                    callBack.onFailed(code ?: -1, "")
                }
            } catch (e: Exception) {
                callBack.onFailed(-1, e.message ?: "")
            }
        } else {
            callBack.onFailed(response.code(), response.message())
        }
    }
}
