/*
 * Bridges a Boolean switch to the user's addQrCode setting, updating the stored number and calling
 * modifyPrivacySetting when it no longer matches.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class AddQrCodeLiveData(private val viewModel: PrivacySetViewModel, value: Boolean) : MutableLiveData<Boolean>(value) {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        // If no user is loaded, the request is still sent, because only the write-back is
        // null-guarded.
        if (user == null || user?.setting?.addQrCode != value.toInt()) {
            viewModel.user?.setSettingAttribute { t -> t?.addQrCode = if (value) 1 else 0 }
            val map = hashMapOf<String, String>()
            map["addQrCode"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
