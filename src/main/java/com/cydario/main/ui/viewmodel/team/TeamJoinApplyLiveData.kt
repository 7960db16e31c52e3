/*
 * A factory that returns a new MutableLiveData each call, seeded with the
 * team_fun_manager_not_start string resource, which is looked up whenever it is invoked.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.helper.getString
import com.cydario.main.R

object TeamJoinApplyLiveData : () -> MutableLiveData<CharSequence> {
    override fun invoke() =
        MutableLiveData<CharSequence>(getString(R.string.team_fun_manager_not_start))
}
