package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

//多行效果
internal fun createMaxLines(): MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
