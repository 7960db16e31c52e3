/*
 * Bottom popup that renders the given HTML string in a web view and dismisses from its close icon.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.webview.BaseWebView
import com.cydario.main.R

class IntegralRuleDialog(context: Context, val content: String) : BottomPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.pop_integtal_rule_layout
    }


    override fun onCreate() {
        val huiCarryWebView = findViewById<BaseWebView>(R.id.tvContent)
        // The content is loaded as UTF-8 HTML straight from the string, with no base URL, so
        // relative links have nothing to resolve against.
        huiCarryWebView.loadDataWithBaseURL(
            null,
            content,
            "text/html",
            "UTF-8",
            null
        )


        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

    }
}
