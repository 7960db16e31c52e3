/*
 * Bridges a Boolean switch to the user's banVoiceVideo setting, writing the field directly and
 * calling modifyPrivacySetting when it changes.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

/**
 * It starts with no value, so observers are not called until the first setValue.
 */
class BanVoiceVideoLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        if (user == null || user?.setting?.banVoiceVideo != value.toInt()) {
            viewModel.user?.setting?.banVoiceVideo = if (value) 1 else 0
            val map = hashMapOf<String, String>()
            map["banVoiceVideo"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
