/*
 * Creates a new MutableLiveData of Int whose value starts at View.GONE. Each call returns a
 * separate instance.
 */
package com.cydario.main.ui.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData

internal object IsShowTitleInitializer: Function0<MutableLiveData<Int>> {
  override fun invoke(): MutableLiveData<Int> = MutableLiveData<Int>(View.GONE)
}
