/*
 * Turns a background-menu choice into an action: 1 opens the camera, 2 opens the preset background
 * screen, 3 and any other value open the image and video picker, and 4 saves a blank background.
 * Both camera and picker crop with the user-background crop engine and use request code 112, so
 * the activity receives both results under one code.
 */
package com.cydario.me.ui.viewmodule

import com.luck.picture.lib.config.SelectMimeType

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.tri.loader.openCamera
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.tri.picture.CustomCropEngine
import com.cydario.commonlib.widget.dialog.showOpenVipDialog
import com.cydario.me.ui.activity.aty.SelectBackgroundAct

class BackgroundCallBack(private val view: View, private val viewModel: UserInfoViewModel) :
    BaseCallBack {


    /**
     * Value is compared by equality with Int literals, so a non-Int argument, or an Int outside
     * 1–4, reaches the else branch. The view's context must be an AppCompatActivity or the cast
     * throws.
     */
    override fun callBack(value: Any) {
        if (value == 1) {
            (view.context as AppCompatActivity).openCamera(
                true, requestCode = 112, mCrop = CustomCropEngine.getUserBgCrop()
            )
        } else if (value == 2) {
            val activity = view.context as AppCompatActivity
            // Code 111 keeps the preset-picker result apart from the camera and picker results on
            // 112.
            activity.startActivityForResult(Intent(activity, SelectBackgroundAct::class.java), 111)
        } else if (value == 3) {
            // Custom background images need SVIP or a VIP grade of at least 7
            if (!isSVipBlack() && !(isVip() && (loginUserInfo()?.vipGrade ?: 0) >= 7)) {
                // Example: a non-SVIP VIP of grade 6 fails the check, sees this dialog and gets no
                // picker; with no logged-in user the grade counts as 0.
                view.context.showOpenVipDialog(view.context.getString(R.string.svip_privilege_tip7))
                return
            }
            // images and videos (a VIP background may be a video)
            (view.context as AppCompatActivity).selectImage(
                type = SelectMimeType.ofAll(),
                isCrop = true,
                requestCode = 112,
                mCrop = CustomCropEngine.getUserBgCrop()
            )
        } else if (value == 4) {
            // Sends bgPicture as a single space through the view model instead of opening any
            // picker.
            viewModel.modifyPersonalData(
                hashMapOf(
                    "bgPicture" to " "
                )
            )
        } else {
            // images and videos (a VIP background may be a video)
            (view.context as AppCompatActivity).selectImage(
                type = SelectMimeType.ofAll(),
                isCrop = true,
                requestCode = 112,
                mCrop = CustomCropEngine.getUserBgCrop()
            )
        }
    }
}
