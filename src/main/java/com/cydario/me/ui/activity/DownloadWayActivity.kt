package com.cydario.me.ui.activity

import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.cydario.baselib.other.copyToClipboard
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.downloadUrl
import com.cydario.commonlib.helper.ext.iosDownloadUrl
import com.cydario.commonlib.helper.ext.officialWebsiteBackup
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.me.R
import com.cydario.me.databinding.ActivityDownloadWayLayoutBinding

class DownloadWayActivity : BaseTitleActivity<ActivityDownloadWayLayoutBinding, BaseViewModel>() {

    /**
     * All posted work runs on the shared main-thread handler.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun createObserver() {}

    override fun viewBindingContent(): ActivityDownloadWayLayoutBinding {
        // Inflating with attachToRoot false returns the layout root itself, which bind() needs;
        // the view is then added to contentContainer once here.
        return ActivityDownloadWayLayoutBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_download_way_layout,
                vb.contentContainer,
                false
            ).apply {
                vb.contentContainer.addView(this)
            }
        )
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("海鸥下载地址")

        vt.tvItem1.setText(downloadUrl)
        vt.tvItem2.setText(officialWebsiteBackup)
        vt.tvItem4.setText(iosDownloadUrl)
        // 添加点击事件
        vt.tvCopy1.setOnClickListener {
            // Copies the shown text rather than the constant, so the copied address always matches
            // the screen.
            copyToClipboard(vt.tvItem1.text.toString())
            toast("已复制")
        }
        vt.tvCopy2.setOnClickListener {
            copyToClipboard(vt.tvItem2.text.toString())
            toast("已复制")
        }
        vt.tvCopy4.setOnClickListener {
            copyToClipboard(vt.tvItem4.text.toString())
            toast("已复制")
        }
        // Tapping an address opens it in a browser, while the copy buttons only copy.
        vt.tvItem4.setOnClickListener {
            AppUtils.openWebLink(this, vt.tvItem4.text.toString())
        }
        vt.tvItem1.setOnClickListener {
            AppUtils.openWebLink(this, vt.tvItem1.text.toString())
        }
        vt.tvItem2.setOnClickListener {
            AppUtils.openWebLink(this, vt.tvItem2.text.toString())
        }
    }

}
