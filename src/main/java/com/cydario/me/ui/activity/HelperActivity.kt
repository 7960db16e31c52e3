/*
 * Shows a helper screen whose toolbar title is AppConfig.APP_NAME followed by a fixed suffix, with
 * three rows that open on click the help center, a chat route and the feedback screen. The
 * TouchTarget methods hand every handler lookup, post and removal to MainHandlers, and each call
 * passes this activity.
 */
package com.cydario.me.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import app.handler.MainHandlers
import app.handler.TouchTarget
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.me.R
import com.cydario.me.ui.activity.setting.FeedBackActivity
import com.cydario.me.ui.activity.setting.HelpCenterActivity

@Route(path = "/mine/Helper")
class HelperActivity : BaseActivity<BaseViewModel>(), TouchTarget {
    override fun getLayoutId() = R.layout.activity_helper_layout

    /**
     * The lazy delegate calls findViewById on first use, so these must not be read before the
     * layout from getLayoutId() is in place, or the lookup yields null.
     */
    private val tvItem2 by lazy { findViewById<TextView>(R.id.tvItem2) }
    private val tvItem3 by lazy { findViewById<TextView>(R.id.tvItem3) }
    private val tvItem4 by lazy { findViewById<TextView>(R.id.tvItem4) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolBarOptions = ToolBarOptions()
        toolBarOptions.titleString = "${AppConfig.APP_NAME}助手"
        setToolBar(toolBarOptions)

        tvItem2.setOnClickDelayedListener {
            startActivity(Intent(this, HelpCenterActivity::class.java))
        }

        tvItem3.setOnClickDelayedListener {
            // Navigates by route path instead of by class, passing account "102" and an empty
            // nick_name as string extras.
            ARouter.getInstance().build("/main/Chat")
                    .withString("account", "102")
                    .withString("nick_name", "")
                    .navigation()
        }

        tvItem4.setOnClickDelayedListener {
            startActivity(Intent(this, FeedBackActivity::class.java))
        }
    }

    override fun createObserver() {

    }

    /**
     * MainHandlers does the lookup and scheduling here and in the post methods below; this class
     * adds no logic of its own.
     */
    override fun getHandler(): Handler? {
        return MainHandlers.getHandler(this)
    }

    override fun post(action: Runnable): Boolean {
        return MainHandlers.postNow(this, action)
    }

    override fun postAtTime(action: Runnable, uptimeMillis: Long): Boolean {

        return MainHandlers.postAt(this, action, uptimeMillis)
    }

    override fun postDelayed(action: Runnable, delayMillis: Long): Boolean {

        // Only this method goes through the clamped variant; post and postAtTime pass their
        // arguments straight on.
        return MainHandlers.postDelayedClamped(this, action, delayMillis)
    }

    /**
     * The no-argument overload calls MainHandlers.cancelAll for this activity, while the overload
     * below cancels one given Runnable.
     */
    override fun removeCallbacks() {

        MainHandlers.cancelAll(this)
    }

    override fun removeCallbacks(action: Runnable) {
        MainHandlers.cancelRunnable(this, action)
    }
}
