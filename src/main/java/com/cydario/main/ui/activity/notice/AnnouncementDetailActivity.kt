/*
 * Shows one announcement passed in the "model" intent extra, and finishes at once when that extra
 * is absent. On API 33 and above the model is read through NoticeIntentHelper, otherwise through
 * getSerializableExtra. Type 1 shows the content as plain text, and any other type renders it as
 * HTML in the WebView. The layout is inflated into the base title activity's content container.
 * Handler posting goes to HandlerPoster's shared main handler.
 */
package com.cydario.main.ui.activity.notice

import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.uikit.attachment.AnnouncementModel
import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R
import com.cydario.main.databinding.ActivityAnnounDetailBinding
import app.common2.HandlerPoster
import java.io.Serializable

@Route(path = "/main/noticeDetail")
class AnnouncementDetailActivity : BaseTitleActivity<ActivityAnnounDetailBinding, BaseViewModel>() {


    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("公告详情")
        if (!intent.hasExtra("model")) {
            finish()
            return
        }
        // API 33 deprecates the untyped getSerializableExtra, hence the split by SDK level.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            NoticeIntentHelper.getAnnouncementModel(intent)
        } else {
            intent.getSerializableExtra("model") as? AnnouncementModel
        }
        // If the extra holds something other than an AnnouncementModel, model is null and only the
        // title is set.
        val model = serializable as AnnouncementModel?
        if (model != null) {
            vt!!.tvTitle.text = model.title
            vt!!.tvTitleSub.text = model.subtitle
            vt!!.tvTime.text = DateUtils.dateStringDef(model.createTime)
            if (model.types == 1) {
                vt!!.tvContent.visible()
                vt!!.tvContent.text = model.content
            } else {
                vt!!.webView.visible()
                // The content is loaded as UTF-8 HTML markup with no base URL.
                vt!!.webView.loadDataWithBaseURL(null, model.content, "text/html", "UTF-8", null)
            }
        }
    }

    override fun createObserver() {}

    override fun viewBindingContent(): ActivityAnnounDetailBinding {
        // Inflating with attachToRoot false and then adding the view by hand lets bind() receive
        // the inflated root itself.
        val view = layoutInflater.inflate(R.layout.activity_announ_detail,
            this.vb!!.contentContainer,
            false)
        vb!!.contentContainer.addView(view)
        return ActivityAnnounDetailBinding.bind(view)
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the binding is still reachable.
        vt!!.webView.destroy()
        super.onDestroy()
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(r: Runnable): Boolean {
        return postDelayed(r, 0)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // The activity is passed as the token, so its callbacks on the shared handler can be
        // removed by that token. post reaches here through postDelayed with zero delay.
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }
}
