package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * 开启群座席设置
 */
internal object OpenGroupHoseSetLiveDataFactory:()->MutableLiveData<Int> by { MutableLiveData(View.GONE) }
