/*
 * A WebView that configures itself on construction, exposes a JavaScript bridge and can draw a
 * thin progress bar driven by page load progress. initContext runs from init. loadMessageUrl
 * optionally attaches the bar and a progress-aware chrome client, then installs a client that
 * reloads intercepted URLs in this same view. destroy tears everything down in order. A shared
 * isDestroy flag makes the chrome callbacks and the navigation callback stop acting once teardown
 * has begun.
 */
package com.cydario.commonlib.helper.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsoluteLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.cydario.baselib.BaseApp
import com.cydario.baselib.R

@SuppressLint("SetJavaScriptEnabled")
class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /**
     * Created on first access, which happens in initContext when it is handed to
     * addJavascriptInterface.
     */
    private val mJson: MyJavascriptInterface by lazy { MyJavascriptInterface() }
    /**
     * Null until loadMessageUrl is called with isProgress true, and reset to null by
     * destroyWebView, so every use goes through a safe call.
     */
    private var mProgressBar: ProgressBar? = null

    /**
     * Set first thing in destroyWebView and never cleared; the video poster, progress and
     * navigation callbacks check it so late callbacks do nothing.
     */
    private var isDestroy: Boolean = false
    /**
     * 为 true 时忽略窗口焦点变化
     */
    private var suppressClipboardProbe: Boolean = false

    init {
        initContext()
    }

    /**
     * Each call builds a new bar, adds it as a child and installs a fresh WebChromeClient;
     * mProgressBar then refers to the newest bar. It starts visible at 20, the same value
     * onProgressChanged treats as its floor.
     */
    private fun addProgressBar() {
        mProgressBar = ProgressBar(context.applicationContext, null, android.R.attr.progressBarStyleHorizontal)
        // AbsoluteLayout sizes are in pixels, so the height does not scale with screen density.
        mProgressBar?.layoutParams = AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 5, 0, 0)//宽度铺满，高度5，位于0,0
        mProgressBar?.progressDrawable = ContextCompat.getDrawable(context.applicationContext, R.drawable.base_view_webview_progress_layer)
        addView(mProgressBar)
        webChromeClient = WebChromeClient()
        mProgressBar?.visibility = View.VISIBLE
        mProgressBar?.progress = 20
    }

    /**
     * The listener is called from onTouchEvent on every finger lift, not through the standard View
     * click path.
     */
    fun setMyOnClickListener(l: OnClickListener) {
        click = l
    }

    private var click: OnClickListener? = null

    /**
     * Runs from init, so these settings apply before any URL is loaded; the bridge registered here
     * under JS_NAME is removed again in destroyWebView.
     */
    private fun initContext() {
        requestFocus(View.FOCUS_DOWN)
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.setSupportZoom(true)//支持缩放
        settings.defaultZoom = WebSettings.ZoomDensity.CLOSE//缩放比例
        settings.builtInZoomControls = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE//缓存策略：不使用缓存
        settings.allowFileAccess = true
        settings.displayZoomControls = false
        settings.pluginState = WebSettings.PluginState.ON

        settings.loadsImagesAutomatically = true
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true

        //不允许http和https混合内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        addJavascriptInterface(mJson, JS_NAME)

        // Renders text at 120 percent of the default size, independent of the page zoom.
        settings.textZoom = 120
    }

    inner class WebChromeClient : android.webkit.WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            // After teardown no poster bitmap is produced.
            if (isDestroy) {
                return null
            }
            var bitmap: Bitmap? = null
            try {
                // If decoding throws, the platform's default poster is returned instead.
                bitmap = BitmapFactory.decodeResource(BaseApp.appContext.resources, R.mipmap.nav_ico_back)
            } catch (e: Exception) {
                bitmap = super.getDefaultVideoPoster()
            }
            return bitmap
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (isDestroy) {
                return
            }
            // For example, with the bar just added at 20, a report of 10 keeps it visible at 20,
            // 45 moves it to 45, and 100 hides it; a later load reporting below 100 shows it
            // again.
            if (newProgress >= 100) {
                mProgressBar?.visibility = View.GONE
            } else {
                if (mProgressBar?.visibility != View.VISIBLE) {
                    mProgressBar?.visibility = View.VISIBLE
                }
                if (newProgress > 20) {
                    mProgressBar?.progress = newProgress
                }
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Cleanup runs before super.destroy(), so the bridge is removed, loading stopped and history
     * cleared while the view is still usable.
     */
    override fun destroy() {
        destroyWebView()
        super.destroy()
    }

    /**
     * Loading starts before webViewClient is replaced, so the client below governs the navigations
     * that follow. With isProgress false, neither the bar nor the custom WebChromeClient is
     * installed by this call.
     */
    fun loadMessageUrl(url: String, isProgress: Boolean = true) {
        if (isProgress) {
            addProgressBar()
        }
        loadUrl(url)
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning true tells WebView the host handled the URL; the same URL is then
                // loaded here, or dropped if teardown has begun.
                if (!isDestroy) {
                    loadUrl(url)
                }
                return true
            }
        }
    }

    /**
     * The listener fires before the default handling, and the WebView's own touch result is still
     * returned, so scrolling and link taps keep working.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            click?.onClick(this)
        }
        return super.onTouchEvent(event)
    }

    /**
     * While the flag is set, the WebView never learns of window focus gains or losses.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (suppressClipboardProbe) {
            return
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }

    fun setClipboardProbe(suppressClipboardProbe: Boolean) {
        this.suppressClipboardProbe = suppressClipboardProbe
    }

    private fun destroyWebView() {
        try {
            // Set before anything else so callbacks arriving during or after teardown bail out;
            // any exception in the steps below is swallowed, and the steps after it are then
            // skipped.
            isDestroy = true
            (this.parent as? ViewGroup)?.removeView(this)
            removeJavascriptInterface(JS_NAME)
            // Dropping the chrome client stops progress callbacks from reaching the bar that is
            // released below.
            webChromeClient = null
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            //清空视图
            clearView()
            removeAllViews()
            mProgressBar?.clearAnimation()
            // Releasing the bar and the listener lets them be collected even while something still
            // holds this view.
            mProgressBar = null
            click = null
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val JS_NAME = "JS_Android"
        /**
         * Computed once, when the companion is first initialized, from the external storage root
         * plus webCache/.
         */
        val cacheDirPath: String = Environment.getExternalStorageDirectory().toString()+"/webCache/"

    }
}
