/*
 * Shows the safety-school page by inflating its own layout into the title activity's container and
 * placing a SafetySchoolFragment, created with type 1, into fragment_container.
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.safe.NewsViewModel
import com.cydario.commonlib.business.safe.SafetySchoolFragment
import com.cydario.me.R
import com.cydario.me.databinding.ActivitySafeLayoutBinding

@Route(path = "/mine/Safe")
class SafeActivity : BaseTitleActivity<ActivitySafeLayoutBinding, NewsViewModel>() {
    override fun createObserver() {
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("海鸥安全学堂")
        switchContent()
    }

    //拿到FRAGMENT 切来切去
    private fun switchContent() {
        // The fragment is given "type" = 1 as its argument.
        val fragment = SafetySchoolFragment().also {
            Bundle().apply {
                putInt("type", 1)
                it.arguments = this
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(com.cydario.main.R.id.fragment_container, fragment).apply {
                try {
                    // Allowing state loss avoids the exception thrown when state has already been
                    // saved; any other exception is only printed.
                    commitAllowingStateLoss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler
    override fun viewBindingContent(): ActivitySafeLayoutBinding {
        // The layout is inflated with attachToRoot false and then added to vb.container by hand,
        // so bind receives the layout's own root view.
        return ActivitySafeLayoutBinding.bind(
            layoutInflater.inflate(R.layout.activity_safe_layout, vb.container, false)
                .also { vb.container.addView(it) }
        )
    }

}
