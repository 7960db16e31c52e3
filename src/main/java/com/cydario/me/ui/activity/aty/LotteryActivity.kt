/*
 * Shows a lottery web page inside this screen's WebView, opened with the current login token, and
 * keeps a loading indicator up until the page reports full progress, then reveals the WebView. A
 * rule link opens a separate web screen, and the title back area asks the view model to refresh
 * the user before going back. The WebView is torn down when the activity is destroyed.
 */
package com.cydario.me.ui.activity.aty

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.luckDrawUrl
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.me.databinding.ActivityLotteryLayoutBinding
import com.cydario.me.ui.viewmodule.UserInfoViewModel

@Route(path = "/mine/Lottery")
    class LotteryActivity:BaseVBActivity<ActivityLotteryLayoutBinding,UserInfoViewModel>(){
        override fun onViewCreated(savedInstanceState: Bundle?) {
            vb.tvRule.setOnClickDelayedListener {
                // open the winning rules page
                val intent = Intent(this, BaseWebKitActivity::class.java)
                intent.putExtra("type", "winningRule")
                startActivity(intent)
            }
            vb.llTitleBackLayout.setOnClickListener {
                // getUser is requested before backClick so the refresh is started before the back
                // action is handled.
                mViewModel.getUser()
                mViewModel.backClick(it)
            }
            // The address is luckDrawUrl with ConfigOptions.loginToken appended as plain text,
            // read once when the view is created, so a token change later does not reload the
            // page.
            vb.webView.loadMessageUrl(luckDrawUrl + ConfigOptions.loginToken, false)
            // Loading is shown right after the load starts and is only dismissed from the chrome
            // client below, so a page that never reaches 100 leaves it showing.
            showLoading()
            vb.webView.setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Progress can report 100 more than once, in which case dismissLoading and
                    // visible simply run again.
                    if (newProgress >= 100) {
                        dismissLoading()
                        vb.webView.visible()
                    }
                    super.onProgressChanged(view, newProgress)
                }
            })
        }

        override fun setStatus() {
            setStatusTopImmer()
        }

        override fun viewBinding(): ActivityLotteryLayoutBinding =
            ActivityLotteryLayoutBinding.inflate(layoutInflater)

        override fun getHandler(): Handler = HandlerPoster.mainHandler

        override fun createObserver() {
        }

        override fun onDestroy() {
            // The WebView is destroyed before super.onDestroy so it is released while the binding
            // still holds it.
            vb.webView.destroy()
            super.onDestroy()
        }
    }
