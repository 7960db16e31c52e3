/*
 * Parses a coupon list reply into List<DiscountCoupon> with the app's Gson instance. On HTTP 200
 * with "code" 0, the "data" element is deserialized and passed to onSuccess. Missing data fails
 * with -1, and a nonzero code is forwarded as the failure code. Exceptions report their message,
 * and non-200 statuses report the HTTP status and reason.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.uikit.model.DiscountCoupon
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiscountCallback(private val callBack: RequestCallback<List<DiscountCoupon>>) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        when (response.code()) {
            200 -> {
                try {
                    // This is left nullable: a missing body or code gives null, which fails the
                    // check below and reaches the else branch as -1.
                    val code = response.body()?.get("code")?.asInt
                    if (code == 0) {
                        val jsonObject = response.body()
                        if (jsonObject != null && jsonObject["data"] != null) {
                            // The anonymous TypeToken keeps the generic element type, so Gson
                            // builds DiscountCoupon items rather than generic maps.
                            val data = getAppGson().fromJson<List<DiscountCoupon>>(jsonObject["data"], object : TypeToken<List<DiscountCoupon>>() {}.type)
                            callBack.onSuccess(data)
                        } else {
                            callBack.onFailed(-1, "")
                        }
                    } else {
                        // Unlike the other failure branches, the server's own code is forwarded;
                        // for example, code 3 gives onFailed(3, "").
                        callBack.onFailed(code ?: -1, "")
                    }
                } catch (e: Exception) {
                    callBack.onFailed(-1, e.message ?: "")
                }
            }
            else -> callBack.onFailed(response.code(), response.message())
        }
    }

}
