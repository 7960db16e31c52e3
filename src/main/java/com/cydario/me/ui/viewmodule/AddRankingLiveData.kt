/*
 * Links a Boolean switch to the user's addRanking setting, so a changed value updates the user
 * object and calls modifyPrivacySetting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class AddRankingLiveData(private val viewModel: PrivacySetViewModel, value: Boolean) : MutableLiveData<Boolean>(value) {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        // A repeated value that already equals the stored number makes no call, but observers were
        // still notified.
        if (user == null || user?.setting?.addRanking != value.toInt()) {
            viewModel.user?.setSettingAttribute { t -> t?.addRanking = if (value) 1 else 0 }
            val map = hashMapOf<String, String>()
            map["addRanking"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
