/*
 * A bottom popup for one login device. Delete sends modifyLoginSetting a map with type "1" and the
 * device's name and number, then closes the popup. Cancel only closes it.
 */
package com.cydario.me.view

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.uikit.model.UserDeviceModel
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.LoginSetViewModel

@SuppressLint("ViewConstructor")
class DeviceDialog(context: Context, val viewModel: LoginSetViewModel, var device: UserDeviceModel): BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_device_layout

    override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.tvDelete).setOnClickListener {
            // The map is built when the button is tapped, from the current device value, so
            // reassigning device beforehand changes what is sent.
            viewModel.modifyLoginSetting(
                hashMapOf<String, String>().apply {
                    this["type"] = "1"
                    this["deviceName"] = device.deviceName
                    this["deviceNo"] = device.deviceNo
                }
            )
            // Closes as soon as modifyLoginSetting returns, without checking any outcome here.
            this.dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            this.dismiss()
        }
    }
}
