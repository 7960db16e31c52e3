/*
 * Each call returns a new MutableLiveData preset to a fixed label showing zero.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object MemberCountProvider : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("当前分组数量(0)")
    }
}
