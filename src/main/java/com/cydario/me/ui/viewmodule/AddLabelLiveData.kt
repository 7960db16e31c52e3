/*
 * Bridges a Boolean switch to the user's addLabel setting, so each change updates the user object
 * and calls modifyPrivacySetting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class AddLabelLiveData(private val viewModel: PrivacySetViewModel, value: Boolean) : MutableLiveData<Boolean>(value) {
    override fun setValue(value: Boolean) {
        // Observers are notified before the comparison, so they see every value, even one that
        // triggers no request.
        super.setValue(value)
        val user = viewModel.user
        if (user == null || user?.setting?.addLabel != value.toInt()) {
            viewModel.user?.setSettingAttribute { t -> t?.addLabel = if (value) 1 else 0 }
            val map = hashMapOf<String, String>()
            map["addLabel"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
