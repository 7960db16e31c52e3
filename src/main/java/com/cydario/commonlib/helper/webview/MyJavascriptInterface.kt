package com.cydario.commonlib.helper.webview

import android.webkit.JavascriptInterface

import app.routing.AppHelper

class MyJavascriptInterface {

    /**
     * JS和原生交互
     */
    @JavascriptInterface
    fun intentMyObi() {
        AppHelper.instance.buildPostcard("/mine/MyObi").withBoolean("isH5", true).navigation()
    }
}
