package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

/**
 *群公告
 **/
internal object TeamAnnouncementLiveDataFactory:()-> MutableLiveData<CharSequence> by { MutableLiveData() }
