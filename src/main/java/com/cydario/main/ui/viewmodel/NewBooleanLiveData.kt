/*
 * Factory that returns a new MutableLiveData, starting at false, on each call.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal val NewBooleanLiveData: () -> MutableLiveData<Boolean> = { MutableLiveData(false) }
