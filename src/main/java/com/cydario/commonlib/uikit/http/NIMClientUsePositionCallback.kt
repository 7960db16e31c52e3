/*
 * Supplies Retrofit with a callback for a use-position request. The response and any transport
 * failure are both discarded.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fire-and-forget callback; the result is ignored.
 */
class NIMClientUsePositionCallback : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
    }

}
