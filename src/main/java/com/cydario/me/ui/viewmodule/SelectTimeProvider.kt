/*
 * Supplies a new MutableLiveData, seeded with a fixed label, on every call.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

internal object SelectTimeProvider : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData("本月")

}
