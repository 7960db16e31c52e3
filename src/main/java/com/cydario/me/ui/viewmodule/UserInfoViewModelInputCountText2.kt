package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

//内容输入提示
internal fun createInputCountText(): MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()
