/*
 * Creates a new Boolean LiveData that starts at true on each call.
 */
package com.cydario.main.ui.viewmodel.near

import androidx.lifecycle.MutableLiveData

internal val isManLive: () -> MutableLiveData<Boolean> = { MutableLiveData(true) }
