/*
 * Creates a fresh MutableLiveData holding View.GONE on each call, so the bound view starts hidden.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * ShowClass可见性工厂
 */
internal object ShowClassVisibilityFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
