/*
 * Mirrors the by-card friend switch into the user's addCard setting. The value is published before
 * the check, so observers update even when no request follows.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.toInt

/*
 * 描述: 通过名片 是否添加朋友
 */
class PrivacySetViewModelAddCardLiveData(
    private val viewModel: PrivacySetViewModel,
    initialValue: Boolean
) :
    MutableLiveData<Boolean>(initialValue) {
    override fun setValue(value: Boolean) {
        super.setValue(value)
        // A null user or setting never equals the Int, so the request still goes out.
        if (viewModel.user?.setting?.addCard == value.toInt()) return

        viewModel.user?.setSettingAttribute { setting -> setting?.addCard = if (value) 1 else 0 }
        // The request carries the flag as the string "1" or "0".
        viewModel.modifyPrivacySetting(hashMapOf("addCard" to if (value) "1" else "0"))
    }
}
