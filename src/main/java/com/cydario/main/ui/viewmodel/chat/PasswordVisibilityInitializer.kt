/*
 * Each call returns a new MutableLiveData<Int> holding a View visibility constant, starting at
 * View.GONE.
 */
package com.cydario.main.ui.viewmodel.chat

import android.view.View
import androidx.lifecycle.MutableLiveData

/** 是否隐藏自定义口令 */
internal object PasswordVisibilityInitializer : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>(View.GONE)
    }
}
