/*
 * Every invocation builds a new MutableLiveData starting at 0 for the announcement visibility
 * state.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

/**
 * 群公告可见状态,默认0
 */
internal object TeamAnnouncementVisible2LiveData : Function0<MutableLiveData<Int>> {

    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(0)
    }
}
