/*
 * Creates a new MutableLiveData whose value starts as an empty CharSequence on every call.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object AccountInitializer: Function0<MutableLiveData<CharSequence>> {
  override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData<CharSequence>("")
}
