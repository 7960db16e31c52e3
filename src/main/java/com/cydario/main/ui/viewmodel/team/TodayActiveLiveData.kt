/*
 * Each call returns a new MutableLiveData starting as an empty string rather than null, for
 * today's activity text.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

/**
 * 今日活跃,默认空
 */
internal object TodayActiveLiveData : Function0<MutableLiveData<CharSequence>> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("")
    }
}
