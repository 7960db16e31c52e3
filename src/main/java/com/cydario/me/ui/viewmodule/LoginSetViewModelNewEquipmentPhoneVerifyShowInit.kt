/*
 * Supplies a new visibility live value that starts hidden, View.GONE.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.lifecycle.MutableLiveData

internal fun initLoginSetViewModelNewEquipmentPhoneVerifyShow() = MutableLiveData(View.GONE)
