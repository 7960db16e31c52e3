package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

// Initial value of TeamManagerViewModel.isSuperManager, hidden until set.
internal object TeamManagerViewModelIsSuperManager : () -> MutableLiveData<Int> {

    /**
     * Each call builds a new instance, so no two callers share one LiveData.
     */
    override fun invoke(): MutableLiveData<Int> = MutableLiveData<Int>(View.GONE)

}
