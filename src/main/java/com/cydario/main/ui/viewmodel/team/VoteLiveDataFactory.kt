/*
 * Each call creates a new Int MutableLiveData that starts at 0.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

internal object VoteLiveDataFactory:()-> MutableLiveData<Int> by { MutableLiveData(0) }
