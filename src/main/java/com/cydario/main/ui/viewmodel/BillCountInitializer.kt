/*
 * Returns a separate MutableLiveData of CharSequence, set to an empty sequence, on each call.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object BillCountInitializer: Function0<MutableLiveData<CharSequence>> {
  override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData<CharSequence>("")
}
