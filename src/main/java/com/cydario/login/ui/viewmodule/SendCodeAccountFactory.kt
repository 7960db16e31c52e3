/*
 * Each call supplies a new MutableLiveData that holds an empty string.
 */
package com.cydario.login.ui.viewmodule

import androidx.lifecycle.MutableLiveData

internal object SendCodeAccountFactory : Function0<MutableLiveData<CharSequence>> {
    override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData("")
}
