/*
 * Each invoke returns a new Int MutableLiveData that starts at View.GONE, a hidden visibility.
 */
package com.cydario.main.ui.viewmodel.team

import android.view.View
import androidx.lifecycle.MutableLiveData

private object ShowClassLiveDataFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData<Int>(View.GONE)
}
