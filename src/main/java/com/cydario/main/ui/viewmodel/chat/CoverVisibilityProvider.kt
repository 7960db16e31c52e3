/*
 * Factory for a new visibility-flag LiveData, initially set to View.VISIBLE.
 */
package com.cydario.main.ui.viewmodel.chat

import android.view.View.VISIBLE
import androidx.lifecycle.MutableLiveData

val coverVisibility: () -> MutableLiveData<Int> = { MutableLiveData(VISIBLE) }
