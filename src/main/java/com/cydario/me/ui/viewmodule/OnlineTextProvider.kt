/*
 * Supplies a new CharSequence LiveData holding the fixed label 在线 on each call.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

internal object OnlineTextProvider:()->MutableLiveData<CharSequence>{
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData<CharSequence>("在线")
    }
}
