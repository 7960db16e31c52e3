/*
 * Bottom sheet offering three ways to change a chat background: pick one image from the gallery,
 * take a photo, or reset it through the view model. Each option button and the cancel button
 * dismiss the sheet right after acting, so the picker or camera is launched while the popup
 * closes. The chosen image is not handled here; it goes back to the hosting activity's result
 * handler under the code passed to forResult.
 */
package com.cydario.main.ui.view

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.GlideEngine
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.BaseChatSetViewModel

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

/**
 * The context must be an AppCompatActivity, because both pickers cast it to one before launching.
 */
class SettingBackgroudDialog(context: Context, val viewModel: BaseChatSetViewModel) : BottomPopupView(context) {
    public override fun getImplLayoutId(): Int {
        return R.layout.pop_set_chat_bg_layout
    }

    public override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.tvItem1).setOnClickListener {
            selectImage()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvItem2).setOnClickListener {
            openCamera()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvItem3).setOnClickListener {
            // Reset needs no activity result, so of the three options it is the only one that
            // finishes entirely inside this popup.
            viewModel.resetChatBackground()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    private fun openCamera() {
        PictureSelector.create(context as AppCompatActivity)
            .openCamera(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(909)
    }

    private fun selectImage() {
        // Opens the gallery picker; the result comes back with request code 188
        PictureSelector.create(context as AppCompatActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .setImageSpanCount(4)
            .isPreviewImage(false)
            .isZoomAnim(true)
            .setSelectionMode(1)
            .isDisplayCamera(false)
            .isEnableCrop(false)
            .isCompress(true)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .synOrAsy(true)
            .minimumCompressSize(100)
            .previewEggs(true)
            .forResult(188)
    }
}
