package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 *群公告是否显示
 **/
internal object TeamAnnouncementVisibleLiveDataFactory:()-> MutableLiveData<Int> by { MutableLiveData(View.GONE) }
