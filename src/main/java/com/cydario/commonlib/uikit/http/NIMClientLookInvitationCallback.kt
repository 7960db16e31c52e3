/*
 * Deserializes the data object of an invitation lookup reply into a User with the app's Gson. HTTP
 * 200 with code 0 yields the user. A nonzero code, a non-200 status or a parse error each report a
 * distinct failure. The call is cancelled after handling in both callbacks.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.gson.getAppGson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NIMClientLookInvitationCallback(private val callBack: RequestCallback<User>) : Callback<JsonObject>{

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
        call.cancel()
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if(response.code() == 200){
                val code = response.body()?.get("code")?.asInt
                if(null != code && 0 == code){
                    val data = response.body()?.get("data")?.asJsonObject
                        ?: throw IllegalStateException("no data")
                    val user = getAppGson().fromJson(data, User::class.java)
                    callBack.onSuccess(user)
                }else{
                    // The message is the code rendered as text, so code 3 gives onFailed(3, "3").
                    callBack.onFailed(code ?: -1, response.body()?.get("code")?.asString ?: "")
                }
            }else{
                callBack.onFailed(-1, getString(R.string.base_sevices_exception))
            }
        }catch (e:Exception){
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
        // Runs on every path.
        call.cancel()
    }

}
