/*
 * Function object whose every call builds a fresh MutableLiveData holding false.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

internal object MailListLiveDataFactory :()->MutableLiveData<Boolean> by {
  MutableLiveData(false)
}
