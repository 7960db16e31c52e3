/*
 * Boolean LiveData for viewNearbyFlag, stored inverted: checked stores 0, unchecked stores 1, then
 * it is sent.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

class ShowNearLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val isChecked = value
        // Compares against the inverted value, so a checked switch returns when the flag already
        // holds (false).toInt().
        if (viewModel.user?.setting?.viewNearbyFlag == (!isChecked).toInt()) return
        viewModel.user?.setting?.viewNearbyFlag = if (!isChecked) 1 else 0
        viewModel.modifyPrivacySetting(hashMapOf("viewNearbyFlag" to if (isChecked) 0.toString() else 1.toString()))
    }
}
