/*
 * Shows a guidance screen for the location notice setting. A WebView displays an image bundled in
 * the app's assets. One button opens the app's permission settings through AppUtils, and another
 * button closes the screen.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.me.R
import com.cydario.me.databinding.ActivityLocNoticeGuidLayoutBinding

class LocNoticeGuidanceAct : BaseTitleActivity<ActivityLocNoticeGuidLayoutBinding, BaseViewModel>()  {

    override fun viewBindingContent(): ActivityLocNoticeGuidLayoutBinding {
        return ActivityLocNoticeGuidLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    override fun onDestroy() {
        // Destroys the WebView before the base class teardown runs, so the view is not left
        // holding resources after the activity ends.
        vt.webView.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.loc_notice_item))
        vt.tvSet.doClick {
            AppUtils.openSetPermission(this)
        }

        vt.tvFinish.doClick {
            finish()
        }
        vt.webView.loadUrl("file:///android_asset/loc_notice_setting.png")
    }

    override fun createObserver() {
    }
}
