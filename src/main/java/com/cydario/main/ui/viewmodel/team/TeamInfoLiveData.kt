/*
 * As a Function0, each call returns a new, empty MutableLiveData, so observers get nothing until a
 * value is set.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

/**
 * 群简介
 */
internal object TeamInfoLiveData : Function0<MutableLiveData<CharSequence>> {

    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>()
    }
}
