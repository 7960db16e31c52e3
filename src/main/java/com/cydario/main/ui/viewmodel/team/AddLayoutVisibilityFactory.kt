/*
 * Creates a fresh MutableLiveData holding View.GONE on each call, so the bound view starts hidden.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * AddLayout可见性工厂
 */
private object AddLayoutVisibilityFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
