package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 *  默认的验证消息
 */

internal val VerifInfoDefault: () -> MutableLiveData<CharSequence> = { MutableLiveData("") }
