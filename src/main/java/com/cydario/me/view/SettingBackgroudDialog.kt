/*
 * Bottom sheet with chat background options: pick one gallery image, take a photo, or reset to the
 * default. The two image options only start the PictureSelector screen and close the sheet. The
 * chosen image goes to the hosting activity under the request code passed to forResult, not back
 * to this popup. Reset is handed straight to GeneralSetViewModel.
 */
package com.cydario.me.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.GlideEngine
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.GeneralSetViewModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType

class SettingBackgroudDialog(
    context: Context,
    val viewModel: GeneralSetViewModel
) : BottomPopupView(context) {

    private fun openCamera() {

        // take a picture with the camera, result delivered with request code REQUEST_CAMERA
        val selectionModel: PictureSelectionModel = PictureSelector.create(context as AppCompatActivity)
            .openCamera(SelectMimeType.ofImage())
        selectionModel.setImageEngine(GlideEngine.createGlideEngine())
        selectionModel.forResult(PictureConfig.REQUEST_CAMERA)
    }
    private fun selectImage() {
        // pick an image from the gallery, result delivered with request code CHOOSE_REQUEST
        val selectionModel: PictureSelectionModel = PictureSelector.create(context as AppCompatActivity)
            .openGallery(SelectMimeType.ofImage())
        selectionModel.setImageEngine(GlideEngine.createGlideEngine())
        // The limit of one image and SINGLE mode together let the user choose only one picture.
        selectionModel.setMaxSelectNum(1)
        selectionModel.setImageSpanCount(4)
        selectionModel.isPreviewImage(false)
        selectionModel.isZoomAnim(true)
        selectionModel.setSelectionMode(SelectModeConfig.SINGLE)
        selectionModel.isDisplayCamera(false)
        selectionModel.isEnableCrop(false)
        // Compression is on, with minimumCompressSize as the size threshold for compressing.
        selectionModel.isCompress(true)
        selectionModel.isGif(false)
        selectionModel.freeStyleCropEnabled(true)
        selectionModel.synOrAsy(true)
        selectionModel.minimumCompressSize(100)
        selectionModel.previewEggs(true)
        // The gallery request uses CHOOSE_REQUEST and the camera request uses REQUEST_CAMERA, so
        // the activity can tell the two results apart.
        selectionModel.forResult(PictureConfig.CHOOSE_REQUEST)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_set_chat_bg_layout
    }

    override fun onCreate() {
        findViewById<AppCompatTextView>(R.id.tvItem1)
            .setOnClickListener {
                selectImage()
                dismiss()
            }
        findViewById<AppCompatTextView>(R.id.tvItem2)
            .setOnClickListener {
                openCamera()
                dismiss()
            }
        findViewById<AppCompatTextView>(R.id.tvItem3)
            .setOnClickListener {
                // Reset needs no picker, so it calls the view model directly before closing.
                viewModel.resetChatBackground()
                dismiss()
            }
        findViewById<AppCompatTextView>(R.id.tvCancel)
            .setOnClickListener {
                dismiss()
            }

    }
}
