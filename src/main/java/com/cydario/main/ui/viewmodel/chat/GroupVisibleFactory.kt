/*
 * Each invocation returns a fresh MutableLiveData of Int that starts at 0.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

internal object GroupVisibleFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData(0)
}
