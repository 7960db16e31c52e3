/*
 * Boolean LiveData that drives the welcome switch, updating two visibility values in the view
 * model, then storing welcomeState, refreshing user info and sending the setting.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.helper.ext.updateUserInfo

class OpenWelcomeLiveData(private val viewModel: PrivacySetViewModel) : MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        val isChecked = value
        // Computed before the early return, so it runs on every set; 0 only when checked with
        // fewer than three entries in listDataWel.
        viewModel.isAddWelcome.value = if(isChecked && viewModel.listDataWel.size < 3 ) 0 else 8
        viewModel.isWelcome.value = if(isChecked ) 0 else 8
        if (viewModel.user?.setting?.welcomeState == isChecked.toInt()) return
        viewModel.user?.setting?.welcomeState = isChecked.toInt()

        // The local setting is updated before the request is sent.
        viewModel.user?.updateUserInfo()
        viewModel.modifyPrivacySetting(hashMapOf("welcomeState" to viewModel.user?.setting?.welcomeState.toString()))
    }
}
