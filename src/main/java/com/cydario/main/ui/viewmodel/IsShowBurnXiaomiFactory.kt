/*
 * Returns a new visibility LiveData, VISIBLE if openDestroy equals 1 when called, otherwise GONE;
 * later openDestroy changes don't update it.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.ext.openDestroy

object IsShowBurnXiaomiFactory : () -> MutableLiveData<Int>  {
    override fun invoke(): MutableLiveData<Int>  {
        return MutableLiveData<Int>(if (openDestroy == 1) View.VISIBLE else View.GONE)
    }
}
