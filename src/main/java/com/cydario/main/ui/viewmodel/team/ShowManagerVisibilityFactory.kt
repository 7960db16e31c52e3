/*
 * Creates a separate MutableLiveData holding View.GONE on every call, so the bound view is hidden
 * at first.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

/**
 * ShowManager可见性工厂
 */
internal object ShowManagerVisibilityFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
