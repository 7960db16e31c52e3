/*
 * Lazy LiveData holding a View visibility constant, starting as View.GONE.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

    private val isShowEdit: MutableLiveData<Int> by lazy { MutableLiveData(View.GONE) }
