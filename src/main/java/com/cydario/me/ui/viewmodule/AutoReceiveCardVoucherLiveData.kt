/*
 * Keeps the user's autoReceiveCardVoucher setting, the global ConfigOptions flag and
 * modifyPrivacySetting in step with each changed Boolean written to this LiveData.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.toInt

/**
 * It is created with no initial value, so observers get nothing until the first setValue.
 */
class AutoReceiveCardVoucherLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        if (user == null || user?.setting?.autoReceiveCardVoucher != value.toInt()) {
            viewModel.user?.setting?.autoReceiveCardVoucher = if (value) 1 else 0
            // The global flag changes only inside this guarded branch, together with the user's
            // setting.
            ConfigOptions.isAutoReceiveCardVoucher = value
            val map = hashMapOf<String, String>()
            map["autoReceiveCardVoucher"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
