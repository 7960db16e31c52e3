/*
 * Loads the value field of the first element of a JSON array response into the given web view as
 * UTF-8 HTML. Failures, empty arrays and missing fields leave the view unchanged.
 */
package com.cydario.commonlib.widget.dialog

import com.google.gson.JsonArray
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.helper.webview.BaseWebView

class GetHtmlCallback(private val webview: BaseWebView) : RequestCallback<JsonArray> {
    override fun onFailed(error: Int, msg: String) {

    }

    override fun onSuccess(json: JsonArray) {
        if (json.size() > 0) {
            val asJsonObject = json[0].asJsonObject
            if (asJsonObject.has("value")) {
                val asString = asJsonObject["value"].asString

                webview.loadDataWithBaseURL(null, asString, "text/html", "UTF-8", null);
            }
        }

    }
}
