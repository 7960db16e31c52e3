/*
 * Supplies the empty starting holder for TeamManagerViewModel.readTopCount.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

// Initial value of TeamManagerViewModel.readTopCount.
internal object TeamManagerViewModelReadTopCount : () -> MutableLiveData<CharSequence> {

    /**
     * No initial value, so it reads null until set.
     */
    override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()

}
