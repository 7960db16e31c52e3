package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

// Re-validates the send button whenever the count changes
internal class CountLiveData(private val viewModel: BlessingBagViewModel) :
    MutableLiveData<CharSequence>() {
    override fun setValue(value: CharSequence?) {
        super.setValue(value)
        // Also runs for postValue, which later calls setValue on the main thread.
        viewModel.isSendBlessingBag.value = !viewModel.isCheckError(value)
    }
}
