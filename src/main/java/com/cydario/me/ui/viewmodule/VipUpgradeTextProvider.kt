/*
 * Each call makes a new LiveData that starts as an empty string.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

internal val vipUpgradeTextDelegate: () -> MutableLiveData<CharSequence> = { MutableLiveData("") }
