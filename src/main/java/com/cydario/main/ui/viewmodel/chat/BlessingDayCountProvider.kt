/*
 * Factory; each call creates a new LiveData starting as an empty string.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

val blessingDayCount: () -> MutableLiveData<CharSequence> = { MutableLiveData("") }
