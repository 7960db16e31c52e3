/*
 * Creates a new CharSequence LiveData that starts as an empty string on each call.
 */
package com.cydario.main.ui.viewmodel.near

import androidx.lifecycle.MutableLiveData

internal val signLive: () -> MutableLiveData<CharSequence> = { MutableLiveData("") }
