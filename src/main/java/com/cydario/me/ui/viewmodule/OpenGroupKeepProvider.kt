/*
 * Factory object; each call yields a fresh visibility LiveData starting at View.GONE.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.MutableLiveData

object OpenGroupKeepProvider : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData(View.GONE)
}
