/*
 * Each call returns a new MutableLiveData<Int> holding a visibility constant, starting at
 * View.GONE.
 */
package com.cydario.main.ui.viewmodel.chat

import android.view.View
import androidx.lifecycle.MutableLiveData

/** 是否展示需随机人数和口令的提示框 */
internal object ShowTipInitializer : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>(View.GONE)
    }
}
