/*
 * Factory for a new text LiveData preset to a fixed greeting string.
 */
package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

val content: () -> MutableLiveData<CharSequence> = { MutableLiveData("打开福袋，好运满袋") }
