/*
 * Holds an Int LiveData that is created lazily on first access.
 */
package com.cydario.main.ui.viewmodel.main

import androidx.lifecycle.MutableLiveData

val FindViewModel.changeRankingUpdate: MutableLiveData<Int> by lazy { MutableLiveData() }
