/*
 * Drives the message notification settings screen. onBindViewModel seeds the switches and labels
 * from the stored user setting. Each switch observer in createObserver writes the new value into
 * that setting, sends it to the server through modifyMessageSetting and, for some switches,
 * mirrors it into ConfigOptions. Each observer first compares the new value with the stored field
 * and returns early when they match, so the seeding in onBindViewModel does not trigger a request.
 * The uiState observer handles loading, refreshes user info and shows errors.
 */
package com.cydario.me.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.updateUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.tri.permission.checkDrawOverlays
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityNotificationSetBinding
import com.cydario.me.ui.viewmodule.NotificationSetViewModel
import app.common2.HandlerPoster
import app.common.CommonUtils2

class NotificationSetActivity :
    BaseDbActivity<NotificationSetViewModel, ActivityNotificationSetBinding>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "消息通知"
        setToolBar(options)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_set
    }

    override fun initData() {
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    /**
     * The activity itself is the token, so Handler.removeCallbacksAndMessages(this) can drop every
     * runnable this screen posted.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun onBindViewModel(binding: ActivityNotificationSetBinding) {
        binding.viewModel = mViewModel
        // With no user or no setting, nothing is seeded and the labels keep the view model's
        // defaults.
        mViewModel.user?.setting?.let { setting ->
            mViewModel.isSuddenlyDisturb.postValue(setting.notDisturb == 1)
            mViewModel.changeSwitch()
            setBannerContent(setting.bannerNoticeType)
            if (!setting.notDisturbTime.isBlank()) {
                // 免打扰时间格式为 "开始-结束"，结束早于开始时表示跨天
                val list = setting.notDisturbTime.split("-")
                // Only the first two parts are used, and with fewer than two no text is posted.
                // Each part must be digits and colons, or toInt fails.
                if (list.size >= 2) {
                    val start = list[0]
                    val end = list[1]
                    // Example: "23:00-07:00" gives 2300 and 700 (the leading zero and colon are
                    // removed). 2300 > 700, so the label becomes "23:00~次日07:00".
                    if (start.removePrefix("0").replace(":", "").toInt()
                        > end.removePrefix("0").replace(":", "").toInt()
                    ) {
                        mViewModel.disturbTime.postValue("${list[0]}~次日${list[1]}")
                    } else {
                        mViewModel.disturbTime.postValue("${list[0]}~${list[1]}")
                    }
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.isShock.observe(this) {
            // If user or setting is null, the let yields null, the check fails and the request is
            // still sent, but setSettingAttribute does nothing.
            if (mViewModel.user?.setting?.let { setting -> CommonUtils2.booleanToInt(it) == setting.shock } == true) {
                return@observe
            }
            // The local copy is updated before the request, so a later echo of the same value is
            // caught by the check above.
            mViewModel.user?.setSettingAttribute { settings -> settings?.shock = if (it) 1 else 0 }
            mViewModel.modifyMessageSetting(hashMapOf("shock" to if (it) "1" else "0"))
            ConfigOptions.vibrator = it
        }
        mViewModel.isSound.observe(this) {
            if (mViewModel.user?.setting?.let { setting -> CommonUtils2.booleanToInt(it) == setting.voice } == true) {
                return@observe
            }
            mViewModel.user?.setSettingAttribute { settings -> settings?.voice = if (it) 1 else 0 }
            mViewModel.modifyMessageSetting(hashMapOf("voice" to if (it) "1" else "0"))
            ConfigOptions.ring = it
        }
        mViewModel.isSpecialBless.observe(this) {
            if (mViewModel.user?.setting?.let { setting -> CommonUtils2.booleanToInt(it) == setting.blessingEffects } == true) {
                return@observe
            }
            mViewModel.user?.setSettingAttribute { settings -> settings?.blessingEffects = if (it) 1 else 0 }
            mViewModel.modifyMessageSetting(hashMapOf("blessingEffects" to if (it) "1" else "0"))
        }
        mViewModel.isSuddenlyDisturb.observe(this) {
            if (mViewModel.user?.setting?.let { setting -> CommonUtils2.booleanToInt(it) == setting.notDisturb } == true) {
                return@observe
            }
            mViewModel.user?.setSettingAttribute { settings -> settings?.notDisturb = if (it) 1 else 0 }
            // changeSwitch runs after notDisturb has been updated.
            mViewModel.changeSwitch()
            mViewModel.modifyMessageSetting(hashMapOf("notDisturb" to if (it) "1" else "0"))
            ConfigOptions.notDisturb = it
        }
        mViewModel.isTeamMsgNotification.observe(this) {
            if (mViewModel.user?.setting?.let { setting -> CommonUtils2.booleanToInt(it) == setting.groupNotification } == true) {
                return@observe
            }
            mViewModel.user?.setSettingAttribute { settings -> settings?.groupNotification = if (it) 1 else 0 }
            mViewModel.changeSwitch()
            mViewModel.modifyMessageSetting(hashMapOf("groupNotification" to if (it) "1" else "0"))
            ConfigOptions.groupNotice = it
        }
        mViewModel.isPrivateBanner.observe(this) {
            val setting = mViewModel.user?.setting
            // Unlike the observers above, this one states the null case directly: a null setting
            // skips the check and continues.
            if (setting != null && CommonUtils2.booleanToInt(it) == setting.singleChatBannerNotice) {
                return@observe
            }
            mViewModel.user?.setSettingAttribute { settings -> settings?.singleChatBannerNotice = if (it) 1 else 0 }
            // 单聊和群聊横幅都关闭时隐藏横幅内容设置
            if (mViewModel.isTeamBanner.value != true && !it) {
                mViewModel.isBannerContent.value = 8
            } else if (it) {
                mViewModel.isBannerContent.value = 0
                // Refreshes the label with the stored type, or the default text when the setting
                // is null.
                setBannerContent(setting?.bannerNoticeType ?: 0)
            }
            mViewModel.modifyMessageSetting(hashMapOf("singleChatBannerNotice" to if (it) "1" else "0"))
            showBannerTip(it)
        }
        mViewModel.isTeamBanner.observe(this) {
            val setting = mViewModel.user?.setting
            if (setting != null && CommonUtils2.booleanToInt(it) == setting.groupChatBannerNotice) {
                return@observe
            }
            mViewModel.user?.setSettingAttribute { settings -> settings?.groupChatBannerNotice = if (it) 1 else 0 }
            if (mViewModel.isPrivateBanner.value != true && !it) {
                mViewModel.isBannerContent.value = 8
            } else if (it) {
                mViewModel.isBannerContent.value = 0
                setBannerContent(setting?.bannerNoticeType ?: 0)
            }
            mViewModel.modifyMessageSetting(hashMapOf("groupChatBannerNotice" to if (it) "1" else "0"))
            showBannerTip(it)
        }
        mViewModel.apply {
            uiState.observe(this@NotificationSetActivity) { model ->
                if (model.showProgress) {
                    this@NotificationSetActivity.showLoading() // the screen's loading: the view model's own showLoading (in scope here) emits again
                }
                if (model.modifyMessageSetting) {
                    // user info is refreshed only when uiState reports a completed setting change.
                    user?.updateUserInfo()
                }
                model.showError?.let {
                    // Errors close the loading state before the message is shown.
                    dismissLoading()
                    toast(it)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 横幅内容显示方式选择结果
        if (resultCode == RESULT_OK && requestCode == 11) {
            mViewModel.user?.setSettingAttribute { settings ->
                settings?.bannerNoticeType = data?.getIntExtra("way", 0) ?: 0
                // The label changes only when a user exists, because it is set inside
                // setSettingAttribute.
                setBannerContent(settings?.bannerNoticeType ?: 0)
            }
        }
    }

    fun setBannerContent(bannerNoticeType: Int) {
        // Any value other than 1 or 2, including 0, falls through to the default text.
        mViewModel.bannerContent.value = when (bannerNoticeType) {
            1 -> "显示好友名称、群聊名"
            2 -> "显示好友名称、群聊名及消息内容"
            else -> "仅显示「你收到了1条消息」"
        }
    }

    // 开启横幅时检查悬浮窗权限
    private fun showBannerTip(isOn: Boolean?) {
        // Only switching a banner on asks for the overlay permission; false or null does nothing.
        if (isOn == true) {
            checkDrawOverlays(object : ICustomDialog {
                override fun cancel() {
                }

                // Confirm opens the system overlay settings for this app, and cancel does nothing.
                override fun confirm() {
                    AppUtils.openSetOverlay(this@NotificationSetActivity)
                }
            }, "开启横幅通知需要悬浮框权限,否则开启后无效，是否前往设置?")
        }
    }
}
