package com.cydario.commonlib.helper.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.JsonArray
import com.velretia.socket.http.RequestCallback
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startLoginHome
import com.cydario.commonlib.config.router.startMainHome
import com.cydario.commonlib.databinding.BaseActivityWebviewKitLayoutBinding
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.uikit.http.NIMClient

/**
 * The in-app web page. It shows, by its extras:
 * - "url": that web address;
 * - "content": that HTML text;
 * - "type" (and optionally "code"): the document the server keeps under that dictionary type
 *   (sys/html), the entry whose code matches, else the first; its "mark" becomes the title.
 * "title" sets the title. "isLaunch" marks a page opened from the launch screen: leaving it goes on
 * to the home page, or to login when no one is signed in.
 */
class BaseWebKitActivity : BaseTitleActivity<BaseActivityWebviewKitLayoutBinding, BaseViewModel>() {

    private val isLaunch by lazy { intent.getBooleanExtra("isLaunch", false) }

    override fun viewBindingContent(): BaseActivityWebviewKitLayoutBinding =
        BaseActivityWebviewKitLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(intent.getStringExtra("title") ?: "")
        val url = intent.getStringExtra("url")
        val content = intent.getStringExtra("content")
        val type = intent.getStringExtra("type")
        when {
            !url.isNullOrEmpty() -> vt.webView.loadMessageUrl(url)
            !content.isNullOrEmpty() -> showHtml(content)
            !type.isNullOrEmpty() -> loadDocument(type, intent.getStringExtra("code"))
        }
    }

    private fun showHtml(html: String) {
        vt.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun loadDocument(type: String, code: String?) {
        showLoading()
        val map = hashMapOf("dictType" to type)
        if (!code.isNullOrEmpty()) map["code"] = code
        NIMClient.getHtml(map, object : RequestCallback<JsonArray> {
            override fun onFailed(error: Int, msg: String) {
                dismissLoading()
            }

            override fun onSuccess(json: JsonArray) {
                dismissLoading()
                val entries = json.map { it.asJsonObject }
                val entry = entries.firstOrNull { code != null && it.has("code") && it["code"].asString == code }
                    ?: entries.firstOrNull() ?: return
                if (intent.getStringExtra("title").isNullOrEmpty() && entry.has("mark")) {
                    setTitle(entry["mark"].asString)
                }
                if (entry.has("value")) showHtml(entry["value"].asString)
            }
        })
    }

    override fun createObserver() {
    }

    override fun finish() {
        super.finish()
        if (isLaunch) {
            if (isLogin()) startMainHome() else startLoginHome()
        }
    }

    override fun onDestroy() {
        vt.webView.destroy()
        super.onDestroy()
    }

    companion object {
        /** Opens the page with this HTML text and title. */
        @JvmStatic
        fun start(context: Context, content: String?, title: String?) {
            context.startActivity(Intent(context, BaseWebKitActivity::class.java)
                .putExtra("content", content).putExtra("title", title))
        }

        /** Opens the server document of this dictionary type. */
        @JvmStatic
        fun startType(context: Context, type: String) {
            context.startActivity(Intent(context, BaseWebKitActivity::class.java).putExtra("type", type))
        }
    }
}
