/*
 * Lazy LiveData of text, created on first access with a fixed label.
 */
package com.cydario.main.ui.viewmodel

import androidx.lifecycle.MutableLiveData

    private val deleteCount: MutableLiveData<CharSequence> by lazy { MutableLiveData<CharSequence>("删除") }
