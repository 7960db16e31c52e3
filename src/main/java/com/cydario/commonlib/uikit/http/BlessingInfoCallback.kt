/*
 * Adapts a Retrofit JSON callback to a nullable RequestCallback<BlessingInfo>. A transport failure
 * reports -1 with an empty message. Every HTTP response, whatever its status, is handed with the
 * callback to NIMClient.formJsonBlessing.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.uikit.model.BlessingInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class BlessingInfoCallback(private val callBack: RequestCallback<BlessingInfo>?) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack?.onFailed(-1, "")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        NIMClient.formJsonBlessing(callBack, response)
    }
}
