/*
 * Creates a new MutableLiveData per call, starting at View.GONE so the icon begins hidden.
 */
package com.cydario.main.ui.viewmodel.main

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object SearchIconVisibility : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData(View.GONE)
}
