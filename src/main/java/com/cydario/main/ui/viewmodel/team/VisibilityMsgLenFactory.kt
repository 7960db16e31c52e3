/*
 * Each call returns a new MutableLiveData starting at View.GONE.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

object VisibilityMsgLenFactory : () -> MutableLiveData<Int> {
    override fun invoke() = MutableLiveData(View.GONE)
}
