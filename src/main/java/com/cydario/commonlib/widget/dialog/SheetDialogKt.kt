/*
 * Context extensions that open SheetDialog bottom sheets. They are a general builder, an overload
 * with a default colour, and two preset menus that send picks to the image-picker or camera
 * helpers. The presets pass plain strings, so the keys their callbacks receive are list positions.
 */
@file:JvmName("SheetDialogKt")

package com.cydario.commonlib.widget.dialog

import android.content.Context

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity

import com.luck.picture.lib.config.SelectMimeType
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.tri.loader.openCamera
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.tri.picture.CustomCropEngine

fun Context.showSelectPictureDialog(max: Int = 1, type: Int = SelectMimeType.ofImage()) {
    showSheetDialog(
        mutableListOf("从相册中选择", "拍照"),
        callBack = object : BaseCallBack {
            override fun callBack(index: Any) {
                // Position 0 opens the picker and 1 opens the camera. The receiver must be an
                // AppCompatActivity or the cast throws ClassCastException.
                when (index as Int) {
                    0 -> (this@showSelectPictureDialog as AppCompatActivity).selectImage(
                        max,
                        type = type
                    )
                    1 -> (this@showSelectPictureDialog as AppCompatActivity).openCamera()
                }
            }
        }
    )
}

fun Context.showSheetDialog(
    list: List<Any>,
    callBack: BaseCallBack,
    title: String? = null
) {
    // Uses color_333333 for the text and passes no selection index, so no row shows a tick.
    showSheetDialog(list, getKtxColor(R.color.color_333333), callBack, title)
}

fun Context.showSheetDialog(
    list: List<Any>,
    @ColorInt color: Int,
    callBack: BaseCallBack?,
    title: String? = null,
    selectIndex: Int? = null
) {
    val popupInfo = PopupInfo()
    val popupView: BasePopupView = SheetDialog(this, list, color, callBack, title, selectIndex)
    popupView.popupInfo = popupInfo
    popupView.show()
}

fun Context.showBackgroundDialog(callBack: BaseCallBack) {
    showSheetDialog(
        mutableListOf(
            com.cydario.commonlib.helper.getString(R.string.chat_bg_set_photo),
            com.cydario.commonlib.helper.getString(R.string.chat_bg_set_camrea),
            com.cydario.commonlib.helper.getString(R.string.chat_bg_set_def)
        ),
        object : BaseCallBack {
            override fun callBack(index: Any) {
                // Both image choices crop with a 9:16 CustomCropEngine. Position 2, or any other
                // key, sends an empty string to the caller's callback instead of opening a picker.
                when (index) {
                    0 -> (this@showBackgroundDialog as AppCompatActivity).selectImage(1, isCrop = true, mCrop = CustomCropEngine(9f, 16f))
                    1 -> (this@showBackgroundDialog as AppCompatActivity).openCamera(isCrop = true, mCrop = CustomCropEngine(9f, 16f))
                    else -> callBack.callBack("")
                }
            }
        }
    )
}
