/*
 * Private factory that gives a text LiveData already holding an empty string, not an unset value.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

private object VerifInfoLiveDataFactory: () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("")
    }
}
