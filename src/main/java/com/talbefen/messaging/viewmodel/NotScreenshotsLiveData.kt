/*
 * Holds the screenshot-ban toggle, starting false, and copies each non-null value onto the view
 * model's attachment.
 */
package com.talbefen.messaging.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * 是否禁止截屏
 */
internal class NotScreenshotsLiveData constructor(private val viewModel: MessagingViewModel) :
    MutableLiveData<Boolean>(false) {

    override fun setValue(value: Boolean?) {
        super.setValue(value)
        // A null value is stored but not copied, and nothing happens when no attachment exists.
        value?.let {
            viewModel.attachment?.prohibitScreenshot = it
        }
    }
}
