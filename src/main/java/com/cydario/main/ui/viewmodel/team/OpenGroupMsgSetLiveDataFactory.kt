/*
 * Each call returns a new Int MutableLiveData that starts as View.GONE.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object OpenGroupMsgSetLiveDataFactory:()->MutableLiveData<Int> by { MutableLiveData(View.GONE) }
