/*
 * Each call creates a new Boolean MutableLiveData with no initial value.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

internal object IsSelectAllFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
