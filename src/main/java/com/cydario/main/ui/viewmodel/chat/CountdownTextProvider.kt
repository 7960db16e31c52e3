/*
 * Factory; each call yields a new text LiveData with no initial value.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

val countdownText: () -> MutableLiveData<CharSequence> = { MutableLiveData() }
