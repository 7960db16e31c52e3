/*
 * Shows the page named by the "url" intent extra in a WebView and sends every back action to the
 * game list screen. Pausing and resuming the activity call the page's stopMusic script with true
 * or false. Before the activity is destroyed, the WebView is detached from its parent and
 * destroyed. Posted runnables go to a shared main-thread handler, with this activity as the token.
 */
package com.cydario.main.ui.activity.find

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.DialogFragment
import app.common2.HandlerPoster
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.main.databinding.ActivityGameLayoutBinding

class GameActivity : BaseVBActivity<ActivityGameLayoutBinding, BaseViewModel>() {

    override fun startOverrideAnim() {
    }

    override fun endOverrideAnim() {
    }

    override fun createObserver() {
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * Delegates to postDelayed with zero delay, so immediate and delayed posts take the same path.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passing this activity as the token lets its pending callbacks be removed together by
        // token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the key-down event of the back key is consumed, so the matching key-up still
        // reaches super.
        return if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            back()
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun onBackPressed() {
        back()
    }

    override fun onDestroy() {
        // Errors during teardown are swallowed so that super.onDestroy always runs.
        try {
            val parent = vb.webview.parent
            if (parent is ViewGroup) {
                parent.removeView(vb.webview)
            }
            vb.webview.stopLoading()
            vb.webview.removeAllViews()
            vb.webview.destroy()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // stopMusic(true) on pause and stopMusic(false) on resume keep page audio in step with
        // visibility.
        vb.webview.loadUrl("javascript: stopMusic(true)")
    }

    override fun onResume() {
        super.onResume()
        vb.webview.loadUrl("javascript: stopMusic(false)")
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val webSettings = vb.webview.settings
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptEnabled = true  //设置使用够执行JS脚本
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.setSupportZoom(false)
        // -1 equals WebSettings.LOAD_DEFAULT.
        webSettings.cacheMode = -1
        webSettings.allowFileAccess = false
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.loadsImagesAutomatically = true
        webSettings.useWideViewPort = true
        // This later assignment replaces the NARROW_COLUMNS value set above, so SINGLE_COLUMN is
        // the one in effect.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // A missing extra loads an empty URL instead of throwing.
        vb.webview.loadUrl(intent.getStringExtra("url") ?: "")
        vb.ivBack.setOnClickListener { back() }
        vb.ivMore.setOnClickListener {
            showSheetDialog(mutableListOf("刷新", "分享"), object : BaseCallBack {
                override fun callBack(a: Any) {
                    // Index 1 is the second sheet entry and opens the share dialog; any other
                    // index, such as 0, reloads the original URL.
                    if (a is Int && a == 1) {
                        ARouter.getInstance()
                        // The route's navigation result is cast to DialogFragment, so the cast
                        // throws if the route resolves to anything else.
                        ARouter.getInstance().build("/me/game")
                            .withString("content", getString(R.string.not_user_info)).navigation()
                            .let { it as DialogFragment }.show(supportFragmentManager, "SHARE_GAME_DIALOG")
                    } else vb.webview.loadUrl(intent.getStringExtra("url") ?: "")
                }
            })
        }
    }

    private fun back() {
        // Starts the game list without finishing this activity, which stays on the back stack.
        startActivity(Intent(this, GameListActivity::class.java))
    }

    override fun viewBinding(): ActivityGameLayoutBinding {
        return ActivityGameLayoutBinding.inflate(layoutInflater)
    }
}
