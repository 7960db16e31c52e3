/*
 * A factory that returns a new MutableLiveData each call, seeded with fixed default text.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

object TeamJoinApplyLevelLiveData : () -> MutableLiveData<CharSequence> {
    override fun invoke() = MutableLiveData<CharSequence>("不限")
}
