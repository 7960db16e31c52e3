/*
 * Returns a new LiveData preset to the fixed literal +86, independent per invoke.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

internal object  AccountManagerViewModelAreaCode2:()->MutableLiveData<CharSequence>{
    override fun invoke(): MutableLiveData<CharSequence> {
        return MutableLiveData("+86");
    }
}
