/*
 * Shows the level-up guide: it fetches an HTML string from the server and renders it in a WebView.
 * The title bar action opens the experience detail list. createObserver sends the request under a
 * loading indicator, which is cleared on both success and failure. The WebView is destroyed in
 * onDestroy before the base class teardown runs.
 */
package com.cydario.me.ui.activity.level

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.gson.JsonArray
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.me.databinding.ActivityRaidersLayoutBinding
import app.common2.HandlerPoster

class RaidersActivity : BaseTitleActivity<ActivityRaidersLayoutBinding, BaseViewModel>() {

    override fun createObserver() {
        showLoading()
        val map = HashMap<String, String>()
        // dictType selects which stored text the server returns.
        map["dictType"] = "upgradeIntroduction"
        NIMClient.getHtml(map, object : RequestCallback<JsonArray> {
            override fun onFailed(error: Int, msg: String) {
                // On failure only the indicator is cleared, so the page stays empty and no message
                // is shown.
                dismissLoading()
            }

            override fun onSuccess(json: JsonArray) {
                dismissLoading()
                json.apply {
                    // Only the value string of the first array element is rendered.
                    this[0]?.asJsonObject?.get("value")?.asString?.apply {
                        // WebView calls belong on the UI thread; runOnUiThread runs the block at
                        // once if the callback is already there.
                        runOnUiThread {
                            // With no base URL, the HTML is loaded as given and read as UTF-8.
                            vt.secondWebView.loadDataWithBaseURL(
                                null,
                                this,
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                    }
                }
            }
        })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("海鸥成长攻略")
        setRightActionBar(label = "经验值明细")
        setRightColor(R.color.color_666666)
    }

    override fun onRightClickListener(view: View) {
        // Opens the experience detail screen from the right title action set up in onViewCreated.
        startActivity(Intent(this, ExpDetailActivity::class.java))
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Posts on the shared main handler with the activity as the token, so its callbacks can be
        // found by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onDestroy() {
        vt.secondWebView.destroy()
        super.onDestroy()
    }

    override fun viewBindingContent(): ActivityRaidersLayoutBinding {
        return ActivityRaidersLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }
}
