/*
 * Returns a new Int MutableLiveData holding a view visibility, starting at View.GONE.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

object IsShowBurnAfterReadTimeFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>(View.GONE)
    }
}
