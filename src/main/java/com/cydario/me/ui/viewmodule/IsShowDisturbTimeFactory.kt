/*
 * Each call returns a new Int MutableLiveData that starts at View.GONE.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object IsShowDisturbTimeFactory : () -> MutableLiveData<Int> {
    override fun invoke() = MutableLiveData<Int>(View.GONE)
}
