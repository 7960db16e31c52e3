/*
 * Each call returns a new CharSequence MutableLiveData with no initial value.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

internal object MemberCountLiveDataFactory: () -> MutableLiveData<CharSequence> by { MutableLiveData() }
