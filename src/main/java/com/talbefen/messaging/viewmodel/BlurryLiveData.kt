/*
 * Holds the blur toggle, starting false, and copies each non-null value onto the view model's
 * attachment.
 */
package com.talbefen.messaging.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 模糊功能开启状态
 */
internal class BlurryLiveData constructor(private val viewModel: MessagingViewModel) :
    MutableLiveData<Boolean>(false) {

    override fun setValue(value: Boolean?) {
        super.setValue(value)
        // A null value is stored but not copied, and nothing happens when no attachment exists.
        value?.let {
            viewModel.attachment?.blurryView = it
        }
    }

}
