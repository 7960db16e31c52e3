/*
 * Factory for a new LiveData color resource id, starting at color_333333.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData
import com.cydario.commonlib.R

val blessingColorCount: () -> MutableLiveData<Int> = { MutableLiveData(R.color.color_333333) }
