/*
 * Factory object; each call yields a fresh visibility LiveData starting at View.VISIBLE.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.MutableLiveData

object NotOpenGroupKeepProvider : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
}
