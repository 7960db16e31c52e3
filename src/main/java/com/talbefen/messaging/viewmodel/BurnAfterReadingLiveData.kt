/*
 * Holds the burn-after-reading toggle, starting false, and copies each non-null value onto the
 * attachment while updating the visibility of the burn timer.
 */
package com.talbefen.messaging.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.ext.getOpenDestroy

/**
 * 阅后焚毁状态
 */
internal class BurnAfterReadingLiveData constructor(private val viewModel: MessagingViewModel) :
    MutableLiveData<Boolean>(false) {

    override fun setValue(value: Boolean?) {
        super.setValue(value)
        value?.let {
            viewModel.attachment?.burnAfterReading = it
        }
        // The timer is VISIBLE only when the value is true and getOpenDestroy() returns 1; null or
        // false hides it.
        viewModel.isShowburnAfterReadTime.setValue(if (value == true && getOpenDestroy() == 1) View.VISIBLE else View.GONE);
    }
}
