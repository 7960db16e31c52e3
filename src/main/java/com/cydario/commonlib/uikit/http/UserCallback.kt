package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers the "data" object as a User; errors are only logged, never passed to onFailed.
 */
class UserCallback(private val callBack: RequestCallback<User>) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (response.code() == 200) {
                val it = response.body()?.get("code")?.asInt
                if (it != null && it == 0) {
                    val dataJson = response.body()?.get("data")?.asJsonObject ?: return
                    callBack.onSuccess(getAppGson().fromJson(dataJson, User::class.java))
                }
            }
        }catch ( ex:Throwable){
            // Cancellation is swallowed silently; every other throwable, including errors, is
            // logged as a warning.
            if (ex !is CancellationException){
                LogUtilBase.w(ex)
            }
        }
    }
}
