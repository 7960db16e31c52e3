/*
 * Keeps the user's hideIdState setting and modifyPrivacySetting in step with each Boolean written
 * to this LiveData.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class HideIdStateLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        if (user == null || user?.setting?.hideIdState != value.toInt()) {
            viewModel.user?.setting?.hideIdState = if (value) 1 else 0
            val map = hashMapOf<String, String>()
            // The map sent has one entry, whose key matches the setting field name.
            map["hideIdState"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
