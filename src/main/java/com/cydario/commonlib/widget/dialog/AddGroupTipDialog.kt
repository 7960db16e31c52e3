/*
 * A bottom popup that asks the server for the addGroupLimitExplain HTML and shows it in its web
 * view once the response arrives, through GetHtmlCallback. Confirm routes to /mine/Vip and then
 * closes, and cancel only closes. Both buttons close through dismiss, which destroys the web view
 * before the popup itself goes away.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.webview.BaseWebView
import com.cydario.commonlib.uikit.http.NIMClient

class AddGroupTipDialog(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_add_group_bottom_layout

    override fun onCreate() {
        val webView = findViewById<BaseWebView>(R.id.webView)
        getHtml(webView)
        val close: TextView = findViewById<TextView>(R.id.tvCancel)
        val ok: TextView = findViewById<TextView>(R.id.tvOk)
        ok.setOnClickListener {
            ARouter.getInstance().build("/mine/Vip")
                .navigation()
            dismiss()
        }
        close.setOnClickListener {
            dismiss()
        }
    }

    private fun getHtml(webview: BaseWebView) {
        val data = hashMapOf<String, String>(
            "dictType" to "addGroupLimitExplain"
        )
        NIMClient.getHtml(data, GetHtmlCallback(webview))
    }

    override fun dismiss() {
        val baseWebView = findViewById<BaseWebView>(R.id.webView)
        // Destroying before super.dismiss means both buttons release the web view.
        baseWebView?.destroy()
        super.dismiss()
    }
}
