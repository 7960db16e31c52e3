/*
 * Each invoke returns a new CharSequence MutableLiveData with no initial value, so its value
 * starts as null.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object TeamNumberLiveDataFactory : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()
}
