/*
 * Parses a Retrofit JSON response into a list of CollectModel for a RequestCallback. Only HTTP 200
 * with body "code" 0 and a "data" array reaches onSuccess. Every other outcome reports -1 with the
 * localized data-error text and never the server's msg.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.gson.getAppGson
import com.cydario.commonlib.uikit.model.CollectModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectionCallback(private val callBack: RequestCallback<List<CollectModel>>) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // Network-level failures use code 1 and an empty message.
        callBack.onFailed(1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (response.code() == 200 && response.body()?.get("code")?.asInt == 0) {
                val it = response.body()?.get("data")?.asJsonArray
                    ?: return callBack.onFailed(-1, getString(R.string.base_data_exception))
                val list =
                    getAppGson().fromJson<List<CollectModel>>(
                        it,
                        object : TypeToken<List<CollectModel>>() {}.type
                    )
                callBack.onSuccess(list)
            } else {
                callBack.onFailed(-1, getString(R.string.base_data_exception))
            }
        } catch (e: Exception) {
            // This also covers a "data" that is not an array and a Gson error while mapping
            // elements.
            callBack.onFailed(-1, getString(R.string.base_data_exception))
        }
    }
}
