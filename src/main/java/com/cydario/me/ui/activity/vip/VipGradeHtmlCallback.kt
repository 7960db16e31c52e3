/*
 * Takes the JSON array returned by a request and loads the "value" string of its first element as
 * HTML into the VipGradeActivity web view. An empty array, or a missing key, leaves the page
 * unchanged.
 */
package com.cydario.me.ui.activity.vip

import com.google.gson.JsonArray
import com.velretia.socket.http.RequestCallback

class VipGradeHtmlCallback(private val activity: VipGradeActivity) :
    RequestCallback<JsonArray> {
    override fun onSuccess(json: JsonArray) {
        if (json.size() > 0) {
            val jsonObjectHtml = json[0].asJsonObject
            if (jsonObjectHtml.has("value")) {
                val contentHtmlValue = jsonObjectHtml["value"].asString
                // WebView calls must run on the UI thread.
                activity.runOnUiThread {
                    activity.vb.webView.loadDataWithBaseURL(null, contentHtmlValue, "text/html", "UTF-8", null)
                }
            }
        }
    }

    /**
     * Failures are ignored.
     */
    override fun onFailed(error: Int, msg: String) {}
}
