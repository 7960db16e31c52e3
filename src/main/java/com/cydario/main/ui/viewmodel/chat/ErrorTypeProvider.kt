/*
 * Factory for a new integer LiveData with no initial value set.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

val errorType: () -> MutableLiveData<Int> = { MutableLiveData() }
