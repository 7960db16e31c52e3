/*
 * Turns a Retrofit JSON reply into a voucher state number for a callback that may be null. Only an
 * HTTP 200 reply whose body has code 0 reaches onSuccess. Every other outcome, including network
 * failure, calls nothing back.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NIMClientGetVoucherStateCallback(private val callBack: RequestCallback<Int>?) : Callback<JsonObject>{

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if(response.code() == 200){
                val code = response.body()?.get("code")?.asInt
                if(null != code && 0 == code){
                    val data = response.body()?.get("data")?.asJsonObject
                    // A missing data object or state field falls back to 1, so
                    // {"code":0,"data":{}} reports state 1.
                    val state = data?.get("state")?.asInt ?: 1
                    callBack?.onSuccess(state)

                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
    }

}
