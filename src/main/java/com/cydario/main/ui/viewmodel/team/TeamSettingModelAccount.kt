/*
 * Factory lambda; each call returns a new, empty MutableLiveData that no other caller shares.
 */
package com.cydario.main.ui.viewmodel.team

import androidx.lifecycle.MutableLiveData

internal val account: () -> MutableLiveData<CharSequence> = { MutableLiveData() }
