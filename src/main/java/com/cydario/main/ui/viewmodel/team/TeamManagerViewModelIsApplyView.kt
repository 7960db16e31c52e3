/*
 * Returns a new Int LiveData preset to the View.GONE visibility constant on every call.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

object TeamManagerViewModelIsApplyView : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
