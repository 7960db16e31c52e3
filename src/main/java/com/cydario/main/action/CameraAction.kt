/*
 * Lets the user take a photo from the chat input panel. onClick keeps the container and context,
 * then shows SelectImageOrVideoPopup with getIndex() as its request code. When that code comes
 * back, onActivityResult passes the returned Intent to sendImageAfterSelfImagePicker.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.model.Container
import com.cydario.main.ui.view.SelectImageOrVideoPopup

/**
 * 照相
 *
 * 主要流程：
 * 1、弹出拍照/摄像菜单（[SelectImageOrVideoPopup]） <- USER
 * 2、拍照 or 摄像 <- USER
 * 3、返回后发送图片  <- [onActivityResult]
 *
 */
class CameraAction : BaseMediaAction(R.mipmap.chat_ico_add_camera, R.string.input_panel_camera) {

    /**
     * 拍照返回，开始发送图片消息
     */
    private fun onPickImageActivityResult(requestCode: Int, data: Intent?) {
        // A null Intent only shows the picker error toast, and nothing is sent. resultCode is
        // never checked, so only the request code and data decide what happens.
        if (data == null) {
            toast(com.cydario.commonlib.R.string.picker_image_error)
            return
        }
        sendImageAfterSelfImagePicker(data)


    }

    override fun getIndex(): Int {
        return 2
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == getIndex()) {
            onPickImageActivityResult(requestCode, data)
        }
    }


    override fun onClick(context: Context, container: Container) {
        this.container = container
        this.context = context

        XPopup.Builder(context).asCustom(
            SelectImageOrVideoPopup(
                context,
                container,
                getIndex(),
            )
        ).show()


    }


}
