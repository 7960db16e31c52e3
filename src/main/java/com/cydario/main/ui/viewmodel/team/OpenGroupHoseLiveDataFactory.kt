package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * 开启群座席
 */
internal object OpenGroupHoseLiveDataFactory:()-> MutableLiveData<Int> by { MutableLiveData(View.GONE) }
