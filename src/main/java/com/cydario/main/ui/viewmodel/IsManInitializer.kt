/*
 * Creates a new MutableLiveData of Boolean whose value starts as true on every call.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

internal object IsManInitializer: Function0<MutableLiveData<Boolean>> {
  override fun invoke(): MutableLiveData<Boolean> = MutableLiveData<Boolean>(true)
}
