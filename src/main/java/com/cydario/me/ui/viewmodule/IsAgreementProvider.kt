/*
 * Factory object; each invoke creates a new LiveData starting at false.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

object IsAgreementProvider : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(false)
}
