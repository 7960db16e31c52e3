/*
 * Returns a new visibility LiveData, VISIBLE if openMsgClean equals 1 when called, otherwise GONE;
 * later openMsgClean changes don't update it.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.ext.openMsgClean

object IsShowCleanXiaomiFactory : () -> MutableLiveData<Int>  {
    override fun invoke(): MutableLiveData<Int>  {
        return MutableLiveData<Int>(if (openMsgClean == 1) View.VISIBLE else View.GONE)
    }
}
