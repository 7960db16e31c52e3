/*
 * Each call builds a new MutableLiveData<Int> seeded with 0, so no instance is shared.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

/** 是否展示单排人数 */
internal object IsShowNumberPeopleInitializer : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>(0)
    }
}
