/*
 * Shows whether app notifications are enabled and whether the app is exempt from battery
 * optimization, and lets the user open a guidance screen or the system notification settings.
 * onResume re-reads both states on every return to the screen, recolors the rows and title, and
 * broadcasts a bus event when the battery state differs from the value kept from the previous
 * resume. Posting overrides route runnables to a shared main-thread handler.
 */
package com.cydario.me.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common2.HandlerPoster
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.isIgnoringBatteryOptimizations
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.me.R
import com.cydario.me.databinding.ActivityLocNoticeSetLayoutBinding
import com.cydario.commonlib.R as commonlibR
import com.cydario.baselib.R as baseR

/*
 * @Description:开启本地通知
 */
@Route(path = "/mine/locNotice")
class LocNoticeSetActivity : BaseTitleActivity<ActivityLocNoticeSetLayoutBinding, BaseViewModel>() {

    override fun createObserver() {

    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Treated as a delayed post with a delay of zero.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    /**
     * Passing this activity as the token lets callbacks be removed later by token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    /**
     * Null until the first onResume, so no event is sent on first display.
     */
    private var isSetting: Boolean? = null

    override fun onResume() {
        super.onResume()
        val hasNoticePermission = AppUtils.isNoticeSetPermission(this)
        //忽略电池优化操作
        val hasBatteryPermission = this.isIgnoringBatteryOptimizations()
        // Each row shows "set" in grey or "not set" in the theme color.
        if (hasBatteryPermission) {
            vt.tvSetting.text = "已设置"
            vt.tvSetting.setTextColor(getKtxColor(commonlibR.color.color_999999))
        } else {
            vt.tvSetting.text = "未设置"
            vt.tvSetting.setTextColor(getKtxColor(baseR.color.themeColor))
        }
        // The title shows success only when both states hold. For example, notifications on but
        // battery optimization still active gives the red failure title and icon.
        if (hasNoticePermission && hasBatteryPermission) {
            vt.tvTitle.setTextColor(getKtxColor(R.color.color_64d892))
            vt.tvTitle.text = getString(R.string.loc_notice_title2)
            vt.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.connet_finish_icon, 0, 0)
        } else {
            vt.tvTitle.setTextColor(getKtxColor(commonlibR.color.color_ff3333))
            vt.tvTitle.text = getString(R.string.loc_notice_title)
            vt.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.connet_fail_icon, 0, 0)
        }

        if (hasNoticePermission) {
            vt.tvNotice.text = "已设置"
            vt.tvNotice.setTextColor(getKtxColor(commonlibR.color.color_999999))
        } else {
            vt.tvNotice.text = "未设置"
            vt.tvNotice.setTextColor(getKtxColor(baseR.color.themeColor))
        }
        // Compares the current battery state with the value saved on the previous resume and posts
        // the current battery state when they differ.
        if (isSetting != null && hasBatteryPermission != isSetting) {
            LiveEventBus.get<Boolean>("CHANGE_LOC_NOTICE_SETTING")
                .post(hasBatteryPermission)
        }
        // Saves the combined result of both checks, which the next resume compares against the
        // battery state alone.
        isSetting = hasNoticePermission && hasBatteryPermission
    }


    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("开启本地后台通知")

        vt.tvSetting.doClick {
            (this@LocNoticeSetActivity).startActivity(
                Intent(this@LocNoticeSetActivity, LocNoticeGuidanceAct::class.java)
            )
        }
        vt.tvNotice.doClick {
            AppUtils.openSystemNotice(this@LocNoticeSetActivity)
        }
        // The auto-start row is hidden when AppUtils.isHideAutoStart() returns true.
        vt.autoStartLayout.setKtxVisible(!AppUtils.isHideAutoStart())

    }


    override fun viewBindingContent(): ActivityLocNoticeSetLayoutBinding {
       // Inflates into the base title layout's content container and attaches it there.
       return ActivityLocNoticeSetLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }


}
