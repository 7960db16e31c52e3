/*
 * Publishes each add-account switch value, then, if the user's stored addAccount differs from
 * value.toInt(), stores it as 1 or 0 and submits the change.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class PrivacySetViewModelAddAccountLiveData(
    private val viewModel: PrivacySetViewModel,
    initialValue: Boolean
) : MutableLiveData<Boolean>(initialValue) {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        // 本地设置已一致时不再提交
        if (viewModel.user?.setting?.addAccount == value.toInt()) return

        // With no user, the check above never matches, so only the request below runs.
        viewModel.user?.setSettingAttribute { setting -> setting?.addAccount = if (value) 1 else 0 }
        viewModel.modifyPrivacySetting(hashMapOf("addAccount" to if (value) "1" else "0"))
    }
}
