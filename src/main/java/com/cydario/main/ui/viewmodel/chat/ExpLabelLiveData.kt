package com.cydario.main.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData

// Re-validates the send button against the current count whenever the label changes
internal class ExpLabelLiveData(private val viewModel: BlessingBagViewModel) :
    MutableLiveData<CharSequence>() {
    override fun setValue(value: CharSequence?) {
        super.setValue(value)
        // Checks the current count, not the new label; a null count is passed as is.
        viewModel.isSendBlessingBag.value = !viewModel.isCheckError(viewModel.count.value)
    }
}
