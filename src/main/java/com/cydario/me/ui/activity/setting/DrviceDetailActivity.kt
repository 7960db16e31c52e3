/*
 * Shows one device's name, version and last update time, and lets the user delete it. The device
 * is read from the launching intent. Confirming the title bar's right action sends a deletion
 * request through the view model. The view model's UI state then drives the loading indicator and
 * error toasts, and on success a bus event and closing the screen.
 */
package com.cydario.me.ui.activity.setting

import android.os.Build
import android.os.Bundle
import android.view.View
import app.common2.HandlerPoster
import com.velretia.socket.utils.DateUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.UserDeviceModel
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.ui.activity.notice.NoticeIntentHelper
import com.cydario.me.R
import com.cydario.me.databinding.ActivityDrviceDetailBinding
import com.cydario.me.ui.viewmodule.LoginSetViewModel

class DrviceDetailActivity : BaseTitleActivity<ActivityDrviceDetailBinding, LoginSetViewModel>(), HandlerPoster {

    /**
     * Resolved lazily on first access: API 33 and above go through the helper, older ones read the
     * "model" serializable extra; either path yields null when the extra is absent or of another
     * type.
     */
    private val model: UserDeviceModel? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            NoticeIntentHelper.getUserDeviceModel(intent) as? UserDeviceModel
        } else {
            intent.getSerializableExtra("model") as? UserDeviceModel
        }
    }


    override fun createObserver() {
        // The flags are checked independently, so a single state can show loading and also be
        // handled as a deletion or an error.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) showLoading()
            if (it.deleteDevice) {
                dismissLoading()
                toast("删除成功")
                // The payload is an empty string; posting on this channel is the signal.
                LiveEventBus.get<String>("DELETE_DIVICE_SUCC").post("")
                finish()
            }
            it.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_drvice_detail
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("设备详情")
        setRightActionBar(null, "删除设备")
        vt.tvItem1.text = model?.deviceName
        vt.tvItem2.text = model?.deviceVersion
        // A missing model or time falls back to 0L before formatting.
        vt.tvItem3.text = DateUtils.dateString(model?.updateTime ?: 0L)
    }


    override fun onRightClickListener(view: View) {
        // Cancelling leaves the device untouched.
        showMessageDialog("您确定删除该设备吗？",object : ICustomDialog{
            override fun cancel() {
            }

            override fun confirm() {
                // Type "1" marks the request; with a null model, toString() sends the text "null"
                // for both fields.
                mViewModel.modifyLoginSetting(hashMapOf("type" to "1","deviceName" to model?.deviceName.toString(),"deviceNo" to model?.deviceNo.toString()))
            }
        })
    }

    // Inflates the content layout into the title layout's container.
    override fun viewBindingContent(): ActivityDrviceDetailBinding {
        return ActivityDrviceDetailBinding.inflate(layoutInflater, vb.contentContainer, true)
    }
}
