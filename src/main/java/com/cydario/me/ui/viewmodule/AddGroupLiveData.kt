/*
 * Bridges a Boolean switch to the user's addGroup setting by publishing each value to observers,
 * then syncing the stored number and calling modifyPrivacySetting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class AddGroupLiveData(private val viewModel: PrivacySetViewModel, value: Boolean) : MutableLiveData<Boolean>(value) {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        // The sync runs only if the stored number differs from value.toInt() or no user is loaded.
        if (user == null || user?.setting?.addGroup != value.toInt()) {
            viewModel.user?.setSettingAttribute { t -> t?.addGroup = if (value) 1 else 0 }
            val map = hashMapOf<String, String>()
            map["addGroup"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
