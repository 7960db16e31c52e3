/*
 * Mirrors a Boolean switch into the user's addNickname setting, updating the user object and
 * calling modifyPrivacySetting whenever the two disagree.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class AddNicknameLiveData(private val viewModel: PrivacySetViewModel, value: Boolean) : MutableLiveData<Boolean>(value) {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        if (user == null || user?.setting?.addNickname != value.toInt()) {
            // The lambda passed to setSettingAttribute stores 1 for true and 0 for false.
            viewModel.user?.setSettingAttribute { t -> t?.addNickname = if (value) 1 else 0 }
            val map = hashMapOf<String, String>()
            map["addNickname"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
