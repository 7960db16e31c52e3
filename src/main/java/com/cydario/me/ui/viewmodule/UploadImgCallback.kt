package com.cydario.me.ui.viewmodule

import com.cydario.me.ui.viewmodule.FeedBackViewModel.ReportUiModel

/**
 * The feedback screen's batch upload result: the uploaded pictures' URLs, in order.
 */
class UploadImgCallback(private val viewModel: FeedBackViewModel) : (List<String>) -> Unit {
    override fun invoke(data: List<String>) = with(viewModel) {
        // new images go in front of the list's last entry
        if (listImage.size > 1) {
            // Example: [a, x] with uploaded [b, c] becomes [a, b, c, x], keeping the last
            // entry at the end.
            listImage.addAll(listImage.size - 1, data)
        } else {
            // With zero or one entries, uploaded images go to the front, ahead of any
            // single entry.
            listImage.addAll(0, data)
        }
        // postValue can be called from any thread, unlike the value setter.
        _uiState.postValue(ReportUiModel(uploadImgSuccess = true))
    }
}
