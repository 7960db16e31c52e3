/*
 * Links a Boolean switch to the user's addSession setting, syncing the stored number and calling
 * modifyPrivacySetting on a change.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class AddSessionLiveData(private val viewModel: PrivacySetViewModel, value: Boolean) : MutableLiveData<Boolean>(value) {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        // The guard compares against value.toInt(), so the stored setting is treated as a number,
        // not a Boolean.
        if (user == null || user?.setting?.addSession != value.toInt()) {
            viewModel.user?.setSettingAttribute { t -> t?.addSession = if (value) 1 else 0 }
            val map = hashMapOf<String, String>()
            map["addSession"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
