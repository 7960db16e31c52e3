/*
 * Supplies the starting holder for TeamManagerViewModel.muteAutePushContentCount, already filled
 * in.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

// Initial value of TeamManagerViewModel.muteAutePushContentCount.
internal object TeamManagerViewModelMuteAutePushContentCount : () -> MutableLiveData<CharSequence> {

    /**
     * Begins showing the text "0/500" rather than null.
     */
    override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData<CharSequence>("0/500")

}
