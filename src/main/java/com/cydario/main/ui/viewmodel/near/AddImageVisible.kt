/*
 * Creates a new visibility LiveData that starts at View.GONE on each call.
 */
package com.cydario.main.ui.viewmodel.near

import android.view.View
import androidx.lifecycle.MutableLiveData

internal val addImageVisible: () -> MutableLiveData<Int> = { MutableLiveData(View.GONE) }
