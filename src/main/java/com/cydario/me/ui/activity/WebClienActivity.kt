/*
 * Shows a web URL under the route "/mine/WEB", with three actions: scan a QR code, open the URL in
 * a browser, or long-press to copy it. viewBindingContent inflates the page into the title
 * layout's content container and builds the binding. onViewCreated then attaches the click
 * handlers, and a scan result comes back through onActivityResult to onQrActivityResult. Posted
 * work goes to the shared main handler.
 */
package com.cydario.me.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.cydario.baselib.other.copyToClipboard
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.databinding.BaseTitleActivityLayoutBinding
import com.cydario.commonlib.helper.onQrActivityResult
import com.cydario.commonlib.helper.ext.getWebUrl
import com.cydario.commonlib.helper.ext.requestScan
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.me.R
import com.cydario.me.databinding.ActivityWebClienAlayoutBinding

@Route(path = "/mine/WEB")
class WebClienActivity : BaseTitleActivity<ActivityWebClienAlayoutBinding, BaseViewModel>(),
    HandlerPoster {

    // 懒加载url
    private val url: String by lazy { getWebUrl() }

    // 页面创建完成
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("海鸥网页版")
        vt.tvItem1.setOnClickDelayedListener {
            requestScan()
        }
        // This is the first read of url, so getWebUrl runs here, once.
        vt.tvItem2.text = url
        vt.tvItem2.setOnClickDelayedListener {
            AppUtils.openWebLink(this, url)
        }
        vt.tvItem2.setOnLongClickListener {
            copyToClipboard(this@WebClienActivity, url)
            toast("复制成功")
            // Returning true consumes the long press, so no click fires after it.
            true
        }
    }

    // 活动回调数据
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Only request code 888 is handled, and any result that is not OK returned before this
        // point.
        if (requestCode == 888) {
            // A null intent or null extras skips the call; a missing "result_content" passes null
            // to onQrActivityResult.
            data?.extras?.apply {
                val result = getString("result_content")
                onQrActivityResult(result)
            }
        }
    }

    override fun createObserver() {

    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // This activity is passed as the token, so its pending runnables can be removed by that
        // token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun post(runnable: Runnable): Boolean {
        // Delegates to postDelayed with zero delay instead of posting directly.
        return postDelayed(runnable, 0)
    }

    // 将页面布局加载到标题页的内容容器中
    override fun viewBindingContent(): ActivityWebClienAlayoutBinding {
        val container: ViewGroup = vb.contentContainer
        // Inflated without attaching so that addView can add it to the container exactly once.
        val view: View = layoutInflater.inflate(R.layout.activity_web_clien_alayout, container, false)
        container.addView(view)
        // id is reassigned as each view is checked, so the exception names the first missing view:
        // tvItem1, or else tvItem2.
        var id = R.id.tvItem1
        val tvItem1 = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvItem1 != null) {
            id = R.id.tvItem2
            val tvItem2 = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvItem2 != null) {
                return ActivityWebClienAlayoutBinding(view as LinearLayout, tvItem1, tvItem2)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
