/*
 * Shows and saves the automatic account-cancellation setting: a switch, and the number of wrong
 * unlock-password entries (20, 30 or 40) that triggers it. The screen starts from the logged-in
 * user's stored setting. Each change goes to the view model's modifyPrivacySetting, and any error
 * it reports in uiState appears as a toast. Turning the switch on asks for a count first and then
 * for confirmation. Changing the count while the switch is on saves at once.
 */
package com.cydario.me.ui.activity.setting

import android.os.Bundle
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.me.databinding.ActivityUnlockPwdBinding
import com.cydario.me.ui.viewmodule.AccountManagerViewModel

class SetAutoLogOutActivity : BaseTitleActivity<ActivityUnlockPwdBinding, AccountManagerViewModel>() {

    override fun createObserver() {
        // Only showError is used from each uiState; any other field is ignored here.
        mViewModel.uiState.observe(this) {
            val showError = it.showError
            if (showError != null) {
                toast(showError)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("自动注销")
        // The layout is UnlockPwdActivity's too: its own title bar and 修改解锁密码 row are not this screen's.
        vt.root.findViewById<android.view.View>(com.cydario.commonlib.R.id.titleBar).setKtxVisible(false)
        vt.tvChangePwd.setKtxVisible(false)
        vt.mSwitch.text = "自动注销"
        // If there is no logged-in user or setting, the switch and count texts keep their layout
        // defaults.
        loginUserInfo()?.setting?.run {
            // Only the value 1 means on; any other value leaves the switch off and the count row
            // hidden.
            vt.mSwitch.isChecked = autoCancel == 1
            vt.countLayout.setKtxVisible(vt.mSwitch.isChecked)
            vt.tvPwdErrorCount.text = "${passwordFaultTimes}次"
            vt.tvTitleInfo.text = "开启后若连续输入${passwordFaultTimes}次错误密码将自动注销账号"
        }
        vt.mSwitch.setOnClickListener {
            // The switch has already toggled itself when this runs, so this is the new state.
            val isChecked = vt.mSwitch.isChecked
            vt.countLayout.setKtxVisible(isChecked)
            if (isChecked) {
                // Turning on saves nothing yet. Passing false sends the chosen count through the
                // warning dialog, and the save happens only on confirm.
                showSelectCount(false)
            } else {
                // Turning off saves only autoCancel, as the switch state converted by toInt. The
                // stored count is not sent.
                mViewModel.modifyPrivacySetting(
                    hashMapOf("autoCancel" to "${isChecked.toInt()}")
                )
            }
        }
        vt.tvPwdErrorCount.setOnClickDelayedListener {
            // The count row is reached only with the switch on, so true skips the warning and
            // saves directly.
            showSelectCount(true)
        }
    }

    override fun viewBindingContent(): ActivityUnlockPwdBinding {
        return ActivityUnlockPwdBinding.inflate(layoutInflater, vb.container, true)
    }

    /**
     * isChecked means the feature is already on, not the switch widget. When true, the picked
     * count is saved at once. When false, the warning dialog decides.
     */
    private fun showSelectCount(isChecked: Boolean) {
        val countList = mutableListOf("20", "30", "40")
        showSheetDialog(countList, object : BaseCallBack {
            override fun callBack(data: Any) {
                // The sheet returns the picked row's index, for example 1, which gives "30" and
                // sends passwordFaultTimes "30".
                val count = countList[data as Int]
                if (isChecked) {
                    vt.tvPwdErrorCount.text = "${count}次"
                    vt.tvTitleInfo.text = "开启后若连续输入${count}次错误密码将自动注销账号"
                    mViewModel.modifyPrivacySetting(
                        hashMapOf(
                            "autoCancel" to "1",
                            "passwordFaultTimes" to "$count",
                        )
                    )
                } else {
                    val content =
                        "设置自动注销后，在解锁密码页输入${count}次错误密码后将自动注销账号。任何账号注销后，该账号拥有的所有卡券、会员、等级、积分、经验等均无法找回，请谨慎使用。"
                    showMessageBottomDialog(
                        content.getSpanColor(
                            content.indexOf("均无法找回"), content.length, getKtxColor(
                                com.cydario.commonlib.R.color.color_ff3333
                            )
                        ),
                        "立即开启",
                        object : ICustomDialog {
                            override fun confirm() {
                                vt.tvPwdErrorCount.text = "${count}次"
                                vt.tvTitleInfo.text = "开启后若连续输入${count}次错误密码将自动注销账号"
                                mViewModel.modifyPrivacySetting(
                                    hashMapOf(
                                        "autoCancel" to "1",
                                        "passwordFaultTimes" to "$count",
                                    )
                                )
                            }

                            override fun cancel() {
                                // On this path isChecked is false, so cancelling turns the switch
                                // back off and sends nothing.
                                vt.mSwitch.isChecked = isChecked
                            }
                        }
                    )
                }
            }
        }, "请设置输入次数")
    }

}
