/*
 * LiveData for the refuse-secret-letter switch: every set stores the value, and a server update is
 * sent only when the value differs from the user's setting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class RefuseSecretLetterLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        // The observed value updates even when no request follows.
        super.setValue(value)
        if(viewModel.user?.setting?.refuseSecretLetter==value.toInt()){
            return
        }
        viewModel.user?.setting?.refuseSecretLetter = value.toInt()
        // The value sent is read back from the user setting that was just written.
        viewModel.modifyPrivacySetting(
            hashMapOf(
                "refuseSecretLetter" to
                        "${viewModel.user?.setting?.refuseSecretLetter}"
            )
        )
    }
}
