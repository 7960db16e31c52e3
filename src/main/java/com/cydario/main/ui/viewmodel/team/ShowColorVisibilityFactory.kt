/*
 * Each call yields a new MutableLiveData set to View.GONE, so the view it drives starts out
 * hidden.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * ShowColor可见性工厂
 */
internal object ShowColorVisibilityFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
