/*
 * Extracts the string at data.userSig from a Retrofit JSON response for a RequestCallback<String>.
 * Only a body with "code" 0 and a non-empty userSig succeeds. A non-zero code forwards the
 * server's "msg". Every other path, including a null body, a non-200 status or an exception, ends
 * in onFailed(-1, "").
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.baselib.other.isEmptyBase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserSigCallback(
    private val callBack: RequestCallback<String>
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(-1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {

        if (response.code() == 200) {
            try {

                response.body()?.let { body ->
                    if (body.get("code")?.asInt == 0) {
                        // A missing "data" or "userSig" throws here, and the catch turns that into
                        // onFailed(-1, "").
                        val userSig = body.get("data").asJsonObject.get("userSig").asString
                        // An empty userSig does not return here, so it falls through to the
                        // generic failure at the end.
                        if (userSig.isEmptyBase().not()) {

                            callBack.onSuccess(userSig!!)

                            call.cancel()
                            return
                        }
                    } else {
                        callBack.onFailed(-1, body.get("msg")?.asString ?: "")
                        return
                    }
                }
            } catch (e: Exception) {

                callBack.onFailed(-1, "")
                return
            }
        }
        // This is reached for a non-200 status, a null body, or an empty userSig.
        callBack.onFailed(-1, "")

    }
}
