/*
 * Supplies the starting holder for TeamManagerViewModel.isTeamRank.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

// Initial value of TeamManagerViewModel.isTeamRank.
internal object TeamManagerViewModelIsTeamRank : () -> MutableLiveData<Boolean> {

    /**
     * Created with no value, so it reads null and observers get nothing until a value is set.
     */
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData<Boolean>()

}
