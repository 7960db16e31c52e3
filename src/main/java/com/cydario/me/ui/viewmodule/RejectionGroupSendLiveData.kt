/*
 * Syncs each Boolean written here into the user's rejectionGroupSend setting and calls
 * modifyPrivacySetting when the stored number differs.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class RejectionGroupSendLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        // super.setValue runs first, so observers see every value even when no request follows.
        super.setValue(value)
        val user = viewModel.user
        if (user == null || user?.setting?.rejectionGroupSend != value.toInt()) {
            viewModel.user?.setting?.rejectionGroupSend = if (value) 1 else 0
            val map = hashMapOf<String, String>()
            map["rejectionGroupSend"] = if (value) "1" else "0"
            viewModel.modifyPrivacySetting(map)
        }
    }
}
