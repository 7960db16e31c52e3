/*
 * Creates a new MutableLiveData of Int whose value starts at 0 on every call.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object IsShowNoFriendInitializer: Function0<MutableLiveData<Int>> {
  override fun invoke(): MutableLiveData<Int> = MutableLiveData<Int>(0)
}
