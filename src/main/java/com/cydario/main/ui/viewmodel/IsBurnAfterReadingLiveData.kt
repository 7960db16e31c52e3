/*
 * Holds a burn-after-reading flag and, on each setValue, recomputes the view model's burn-time
 * visibility.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.ext.openDestroy

class IsBurnAfterReadingLiveData(private val viewModel: BaseChatSetViewModel) :
    MutableLiveData<Boolean>() {
    override fun setValue(value: Boolean?) {
        super.setValue(value)
        // VISIBLE only for true with openDestroy equal to 1; false or null gives GONE.
        viewModel.isShowburnAfterReadTime.value =
            if (value == true && openDestroy == 1) View.VISIBLE else View.GONE
    }
}
