package com.cydario.main.ui.viewmodel.main

import androidx.lifecycle.MutableLiveData

/**
 * Creates the initial, empty target id live data for [MainViewModel].
 */
internal object TargetIdInitializer : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        // Starting with "" rather than null gives observers a non-null value immediately.
        return MutableLiveData("")
    }
}
