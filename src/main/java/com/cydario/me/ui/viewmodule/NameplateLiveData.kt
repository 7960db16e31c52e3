/*
 * Ties a Boolean switch to the user's nameplate fields and calls modifyNameplate with 1 or 0,
 * rather than a settings map, when whetherNameplate differs.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class NameplateLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val user = viewModel.user
        if (user == null || user?.whetherNameplate != value.toInt()) {
            var whetherNameplate: Int
            if (value) {
                // Enabling copies vipGrade into nameplate, so grade 3 gives 3; a null grade gives
                // 0.
                viewModel.user?.nameplate = viewModel.user?.vipGrade ?: 0
                whetherNameplate = 1
            } else {
                whetherNameplate = 0
                viewModel.user?.nameplate = 0
            }
            viewModel.user?.whetherNameplate = whetherNameplate
            viewModel.modifyNameplate(whetherNameplate)
        }
    }
}
