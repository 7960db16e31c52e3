/*
 * Returns a new LiveData preset to a hard-coded title string instead of a string resource.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

internal object AccountManagerViewModelBindVildPhoneTitle2 : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData( "填写手机号");
    }
}
