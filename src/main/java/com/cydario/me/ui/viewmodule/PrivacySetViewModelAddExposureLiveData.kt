/*
 * Tracks the addExposure switch. Observers always get the new value, while the local setting and
 * the modifyPrivacySetting request change only on a mismatch.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class PrivacySetViewModelAddExposureLiveData(
    private val viewModel: PrivacySetViewModel,
    initialValue: Boolean
) :
    MutableLiveData<Boolean>(initialValue) {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        // Match means the stored Int already equals value.toInt().
        if (viewModel.user?.setting?.addExposure == value.toInt()) return

        viewModel.user?.setSettingAttribute { setting -> setting?.addExposure = if (value) 1 else 0 }
        viewModel.modifyPrivacySetting(hashMapOf("addExposure" to if (value) "1" else "0"))
    }
}
