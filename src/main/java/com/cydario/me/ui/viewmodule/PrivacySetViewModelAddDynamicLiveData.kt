/*
 * Keeps the user's addDynamic setting in step with this LiveData. Each set publishes first, then
 * writes and submits the flag only when it differs.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class PrivacySetViewModelAddDynamicLiveData(
    private val viewModel: PrivacySetViewModel,
    initialValue: Boolean
) :
    MutableLiveData<Boolean>(initialValue) {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        // A null user never matches here, so the local write is skipped but the request below is
        // still sent.
        if (viewModel.user?.setting?.addDynamic == value.toInt()) return

        viewModel.user?.setSettingAttribute { setting -> setting?.addDynamic = if (value) 1 else 0 }
        viewModel.modifyPrivacySetting(hashMapOf("addDynamic" to if (value) "1" else "0"))
    }
}
