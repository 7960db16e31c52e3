/*
 * Discards both the response and any transport failure. Nothing is parsed or reported, so the
 * outcome of the call is never observed by the caller.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ExitSquareCallback : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
    }
}
