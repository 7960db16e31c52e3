/*
 * Opens the media picker from the chat panel and passes the picked result to BaseMediaAction's
 * sending logic. onClick stores the container and context before openSelectImage reads them, so
 * that order matters. Team settings can narrow the picker to images only or videos only. A result
 * with request code 1 records the send time and then hands the data on.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.config.SelectMimeType
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.ext.currentTimeMillis
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.main.R
import com.cydario.main.model.Container

/**
 * 相册
 */
class ImageAction : BaseMediaAction(R.mipmap.chat_ico_add_photo, R.string.input_panel_photo) {

    override fun getIndex(): Int = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == getIndex()) {
            onPickImageActivityResult(requestCode, data)
        }
    }

    override fun onClick(context: Context, container: Container) {
        this.container = container
        this.context = context
        openSelectImage()
    }

    private fun openSelectImage() {
        // Both types stay allowed unless the session is a team with housekeepOpen equal to 1 and
        // isManager() false; in that case each flag follows sendImg or sendVideo.
        var isImage = true
        var isVideo = true
        try {
            // sendImg / sendVideo == 1 marks that members may not send that media type
            if(container?.sessionType == SessionTypeEnum.Team && container?.team != null && container?.team?.housekeepOpen == 1 && !container?.team!!.isManager()){
                isImage = container?.team?.sendImg != 1
                isVideo = container?.team?.sendVideo != 1
            }
        } catch (e: Exception) {
            LogUtilBase.w(e)
            // If the check throws, video is allowed again, and isImage keeps the value it had.
            isVideo = true
        }

        // Only the account "team_1001" is limited to one item; every other account allows up to 9.
        val maxSelectCount = if("team_1001" == (container?.account ?: null)) 1 else 9
        // ofAll stays in use when both flags are true.
        var mimeType = SelectMimeType.ofAll()
        if(isImage && isVideo){

        }else{
            // The narrowed type depends on isImage alone: false gives videos only, true images
            // only.
            mimeType = if(isImage.not()){
                SelectMimeType.ofVideo()
            }else{
                SelectMimeType.ofImage()
            }
        }
        (context as FragmentActivity).selectImage(maxSelectCount, false, false, mimeType, getIndex(), true, null, true)
    }

    private fun onPickImageActivityResult(requestCode: Int, data: Intent?) {
        // Null data shows the picker error, and sendTime is not updated.
        if (data == null) {
            toast(com.cydario.commonlib.R.string.picker_image_error)
            return
        }

        AppConfig.sendTime = currentTimeMillis()
        sendImageAfterSelfImagePicker(data);
    }
}
