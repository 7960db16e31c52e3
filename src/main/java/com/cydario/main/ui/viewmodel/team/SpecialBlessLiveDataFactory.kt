package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

/**
 *祝福语
 **/
internal object SpecialBlessLiveDataFactory:()-> MutableLiveData<Boolean> by { MutableLiveData(false) }
