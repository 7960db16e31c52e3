package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.xmpp.db.model.User
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import java.util.concurrent.CancellationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers the "data" object as a User; a failed answer or a transport failure is passed to onFailed.
 */
class UserCallback(private val callBack: RequestCallback<User>) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, getString(R.string.base_net_err_exception))
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (response.code() == 200) {
                val it = response.body()?.get("code")?.asInt
                if (it != null && it == 0) {
                    val dataJson = response.body()?.get("data")?.asJsonObject
                        ?: return callBack.onFailed(-1, getString(R.string.base_data_exception))
                    callBack.onSuccess(getAppGson().fromJson(dataJson, User::class.java))
                    return
                }
            }
            // Any other answer fails with the server's msg, or the generic text without one.
            callBack.onFailed(-1, response.body()?.get("msg")?.asString ?: getString(R.string.base_data_exception))
        }catch ( ex:Throwable){
            // Cancellation is swallowed silently; every other throwable, including errors, is
            // logged as a warning and reported as a failure.
            if (ex !is CancellationException){
                LogUtilBase.w(ex)
                callBack.onFailed(-1, getString(R.string.base_data_exception))
            }
        }
    }
}
