/*
 * Each call makes a new LiveData that starts at View.GONE, hidden.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.MutableLiveData

internal val svipShowDelegate: () -> MutableLiveData<Int> = { MutableLiveData(View.GONE) }
