/*
 * Creates a new visibility LiveData that starts at View.VISIBLE each time.
 */
package com.cydario.main.ui.viewmodel.near

import android.view.View
import androidx.lifecycle.MutableLiveData

internal val occupationVisible: () -> MutableLiveData<Int> = { MutableLiveData(View.VISIBLE) }
