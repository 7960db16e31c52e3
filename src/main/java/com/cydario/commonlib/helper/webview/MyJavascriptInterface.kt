/*
 * Exposes one method to page JavaScript that navigates through ARouter to /mine/MyObi, passing
 * isH5 true.
 */
package com.cydario.commonlib.helper.webview

import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter

class MyJavascriptInterface {

    /**
     * JS和原生交互
     */
    @JavascriptInterface
    fun intentMyObi() {
        ARouter.getInstance().build("/mine/MyObi").withBoolean("isH5", true).navigation()
    }
}
