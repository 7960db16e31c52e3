/*
 * Adapts a card-pack reply into RequestCallback<Int> outcomes. Success needs HTTP 200 and body
 * code 0, and reports 0. Any other reply reports the body's own code and msg, using the generic
 * data-exception text when msg is absent.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NIMClientGiveCardPackCallback(val callBack: RequestCallback<Int>) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            // The code is read before the check so that a failure keeps the server's code. A
            // missing body or code becomes -1, so HTTP 500 with no body yields onFailed(-1,
            // generic text).
            val code = response.body()?.get("code")?.asInt ?: -1
            if(response.code() == 200 && response.body()?.get("code")?.asInt == 0){
                callBack.onSuccess(0)
                return
            } else {
                var errorMsg = response.body()?.get("msg")?.asString
                if(errorMsg == null){
                    errorMsg = getString(R.string.base_data_exception)
                }
                callBack.onFailed(code, errorMsg)
            }
        } catch (e: Exception) {
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
    }
}
