/*
 * Creates a new LiveData whose value always starts as View.GONE.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.MutableLiveData

object BlackSvipVisibilityFactory:()->MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
      return MutableLiveData(View.GONE)
    }

}
