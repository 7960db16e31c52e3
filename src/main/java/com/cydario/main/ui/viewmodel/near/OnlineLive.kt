/*
 * Creates a new CharSequence LiveData with no initial value on each call.
 */
package com.cydario.main.ui.viewmodel.near

import androidx.lifecycle.MutableLiveData

internal val onlineLive: () -> MutableLiveData<CharSequence> = { MutableLiveData() }
