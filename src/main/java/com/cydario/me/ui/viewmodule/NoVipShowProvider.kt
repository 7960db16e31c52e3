/*
 * Creates a new visibility holder on each call, starting at View.GONE so the bound view begins
 * hidden.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.MutableLiveData

object NoVipShowProvider : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
