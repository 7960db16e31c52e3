/*
 * Shows a plain text page whose title and body come from the "title" and "content" intent extras,
 * inside the title layout of BaseTitleActivity.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.me.R
import com.cydario.me.databinding.ActivityContentShowBinding
import app.common2.HandlerPoster

class ContentShowActivity : BaseTitleActivity<ActivityContentShowBinding,BaseViewModel>() {
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
    override fun createObserver() {

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // toString() on a missing extra yields the text "null" instead of failing.
        title = intent.getStringExtra("title").toString()
        vt.tvContent.text=intent.getStringExtra("content").toString()

    }

    // Inflates the content layout into the title layout's container
    override fun viewBindingContent(): ActivityContentShowBinding {
        val container = vb.container
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout root itself and can be cast below.
        val view = layoutInflater.inflate(R.layout.activity_content_show, container, false)
        container.addView(view)
        val tvContentId = R.id.tvContent
        val tvContent = ViewBindings.findChildViewById<TextView>(view, tvContentId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(tvContentId))
        // The layout's root must be a LinearLayout, or this cast throws.
        return ActivityContentShowBinding(view as LinearLayout, tvContent)
    }
}
