package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

// Initial value of TeamManagerViewModel.isTopTip, hidden until set.
internal object TeamManagerViewModelIsTopTip : () -> MutableLiveData<Int> {

    /**
     * Holds a View visibility constant rather than a Boolean flag.
     */
    override fun invoke(): MutableLiveData<Int> = MutableLiveData<Int>(View.GONE)

}
