/*
 * Each call creates a separate MutableLiveData with a non-null starting value.
 */
package com.cydario.main.ui.viewmodel.near

import androidx.lifecycle.MutableLiveData

internal val verifInfoFactory: () -> MutableLiveData<CharSequence> = {
    MutableLiveData<CharSequence>("")
}
