/*
 * Supplies a new Int LiveData holding View.GONE, so the bound view starts hidden.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object IsVisibleCodeProvider:()->MutableLiveData<Int>{
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData(View.GONE)
    }
}
