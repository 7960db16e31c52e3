/*
 * Supplies the empty starting holder for TeamManagerViewModel.muteAutePushContent.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

// Initial value of TeamManagerViewModel.muteAutePushContent.
internal object TeamManagerViewModelMuteAutePushContent : () -> MutableLiveData<CharSequence> {

    /**
     * Starts without a value, so it reads null until text is set.
     */
    override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()

}
