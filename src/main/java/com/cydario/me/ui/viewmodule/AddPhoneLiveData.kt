/*
 * Mirrors a Boolean switch into the user's addPhone setting by writing the number back and calling
 * modifyPrivacySetting when it changes.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class AddPhoneLiveData(private val viewModel: PrivacySetViewModel, value: Boolean) : MutableLiveData<Boolean>(value) {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        if (user == null || user?.setting?.addPhone != value.toInt()) {
            viewModel.user?.setSettingAttribute { t -> t?.addPhone = if (value) 1 else 0 }
            val map = hashMapOf<String, String>()
            // The map holds one entry, keyed by the same name as the setting field, with the value
            // "1" or "0".
            map["addPhone"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
