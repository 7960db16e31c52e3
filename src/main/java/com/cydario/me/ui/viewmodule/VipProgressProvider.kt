/*
 * Each call makes a new LiveData whose value starts at zero.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

internal val vipProgressDelegate: () -> MutableLiveData<Int> = {
    MutableLiveData<Int>(0)
}
