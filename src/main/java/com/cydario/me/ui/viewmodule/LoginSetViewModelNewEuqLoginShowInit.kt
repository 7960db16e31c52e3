/*
 * Creates a separate visibility live value, initially View.GONE, per call.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.MutableLiveData

internal fun initLoginSetViewModelNewEuqLoginShow() = MutableLiveData(View.GONE)
