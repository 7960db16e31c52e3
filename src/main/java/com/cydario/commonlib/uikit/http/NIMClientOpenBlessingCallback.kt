/*
 * Forwards an open-blessing reply to NIMClient.formJsonBlessing, which does all parsing and
 * callback dispatch. The callback may be null. Network failure reports -1 with an empty message
 * and logs the throwable's message as a warning.
 */
package com.cydario.commonlib.uikit.http

import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.uikit.model.BlessingInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NIMClientOpenBlessingCallback(
        private val callBack: RequestCallback<BlessingInfo>?) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        callBack?.onFailed(-1, "")
        LogUtilBase.w("openBlessing fail：" + t.message)

    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        NIMClient.formJsonBlessing(callBack, response)
    }
}
