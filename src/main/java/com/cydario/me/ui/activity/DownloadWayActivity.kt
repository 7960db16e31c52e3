/*
 * Shows the download address, backup website and iOS download address on a titled screen, and lets
 * each one be copied or opened in a browser. The layout is inflated into the base class's content
 * container, and onViewCreated fills three text rows from shared constants. It also attaches click
 * listeners, each built from this activity and an index. The companion functions take the activity
 * and a view and call copyShown or openShown with a row number. Both of those read the row's
 * current text through shown().
 */
package com.cydario.me.ui.activity

import android.os.Bundle
import android.view.View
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

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun createObserver() {}

    /**
     * The layout is inflated with attachToRoot false and then added to vb.contentContainer by
     * hand, so the container supplies layout params while the binding is built from the inflated
     * view.
     */
    override fun viewBindingContent(): ActivityDownloadWayLayoutBinding {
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

        // These rows must be filled before any click, because every handler reads its address back
        // from tvItem1, tvItem2 or tvItem4, the rows numbered 1, 2 and 4.
        vt.tvItem1.setText(downloadUrl)
        vt.tvItem2.setText(officialWebsiteBackup)
        vt.tvItem4.setText(iosDownloadUrl)
        // 添加点击事件 (DownloadWayClickListener: the index picks the handler below)
        vt.tvCopy1.setOnClickListener(DownloadWayClickListener(this, 0))
        vt.tvCopy2.setOnClickListener(DownloadWayClickListener(this, 1))
        vt.tvCopy4.setOnClickListener(DownloadWayClickListener(this, 2))
        vt.tvItem4.setOnClickListener(DownloadWayClickListener(this, 3))
        vt.tvItem1.setOnClickListener(DownloadWayClickListener(this, 4))
        vt.tvItem2.setOnClickListener(DownloadWayClickListener(this, 5))
    }

    companion object {
        // Each copy handler copies the shown text rather than the constant, so the copied address
        // always matches the screen; each open handler opens the shown address in a browser.
        @JvmStatic
        fun copyDownloadUrl(activity: DownloadWayActivity, view: View) = activity.copyShown(1)

        @JvmStatic
        fun copyBackupWebsite(activity: DownloadWayActivity, view: View) = activity.copyShown(2)

        @JvmStatic
        fun copyIosDownloadUrl(activity: DownloadWayActivity, view: View) = activity.copyShown(4)

        @JvmStatic
        fun openIosDownloadLink(activity: DownloadWayActivity, view: View) = activity.openShown(4)

        @JvmStatic
        fun openDownloadLink(activity: DownloadWayActivity, view: View) = activity.openShown(1)

        @JvmStatic
        fun openBackupWebsite(activity: DownloadWayActivity, view: View) = activity.openShown(2)
    }

    /** The address shown in row 1 (download), 2 (backup website) or 4 (iOS). */
    private fun shown(row: Int): String = when (row) {
        // Any row other than 1 or 2 falls to the else branch and reads tvItem4. toString() turns
        // the view's CharSequence into the String that the clipboard and browser calls take.
        1 -> vt.tvItem1.text
        2 -> vt.tvItem2.text
        else -> vt.tvItem4.text
    }.toString()

    /**
     * The confirmation toast is shown only after the copy call has returned.
     */
    private fun copyShown(row: Int) {
        copyToClipboard(shown(row))
        toast("已复制")
    }

    /**
     * The activity itself is handed to openWebLink along with the shown address.
     */
    private fun openShown(row: Int) = AppUtils.openWebLink(this, shown(row))
}
