/*
 * Adds a watermark-camera entry to the input panel. A click stores the container and context on
 * the base action, then asks for the camera permission group through showPermissionTip. Once the
 * permission is granted, it opens WatermarkCameraActivity for a result. That result comes back
 * through onActivityResult, which checks the request code against getIndex() and passes the
 * returned Intent to sendImageAfterSelfImagePicker from BaseMediaAction.
 */
package com.cydario.main.action

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.widget.camera.WatermarkCameraActivity
import com.cydario.main.R
import com.cydario.main.model.Container

class WatermarkCameraAction : BaseMediaAction(R.mipmap.chat_ico_add_wter_camera, R.string.input_panel_water_camera) {

    override fun getIndex(): Int = 14

    override fun onClick(context: Context, container: Container) {
        // These are set before the permission prompt, so they are already in place on this
        // instance when the camera result comes back.
        this.container = container
        this.context = context

        val rationaleMessage = context.getString(com.cydario.commonlib.R.string.external_per_dialog2)
        context.showPermissionTip(rationaleMessage, "摄像头权限", PermissionConstant.Group.CAMERA) {
            if (it) {
                // The cast requires the context to be an AppCompatActivity; any other Context
                // throws ClassCastException here, inside the grant callback.
                val activity = context as AppCompatActivity
                // getIndex() (14) doubles as the request code, so onActivityResult below recognises
                // this camera's result by comparing against getIndex(). Changing it changes both.
                val requestCode = getIndex()
                activity.startActivityForResult(Intent(activity, WatermarkCameraActivity::class.java), requestCode)
            }
        }
    }


    /**
     * 水印相机返回后发送图片
     *
     * @param data
     */
    private fun onPickImageActivityResult(requestCode: Int, data: Intent?) {
        // A null Intent means nothing came back from the camera, so a toast is shown and nothing
        // is sent.
        if (data == null) {

            toast("文件不存在")

            return
        }

        sendImageAfterSelfImagePicker(data, true)
    }


    /** 水印相机页面返回后调用此方法  */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code picks this path; resultCode is not checked, and an empty return is
        // caught by the null check in onPickImageActivityResult.
        if (requestCode == getIndex()) {
            onPickImageActivityResult(requestCode, data)
        }
    }

}
