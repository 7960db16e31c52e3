/*
 * Supplies a new observable Boolean holder, starting at false, on each call.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

object AgreementLiveDataProvider : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
