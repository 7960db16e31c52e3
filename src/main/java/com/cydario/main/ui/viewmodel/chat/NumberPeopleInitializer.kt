/*
 * Each call creates a new MutableLiveData<CharSequence>; its value stays null until one is set.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

/** 单排人数 */
internal object NumberPeopleInitializer : Function0<MutableLiveData<CharSequence>> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>()
    }
}
