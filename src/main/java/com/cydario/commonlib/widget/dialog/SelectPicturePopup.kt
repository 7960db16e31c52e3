/*
 * Bottom popup offering image actions: a restricted picker, the album, the camera, saving the
 * image at url, or closing. The pickers, the camera and close act at once and dismiss. Save first
 * goes through a permission prompt and dismisses only if it is granted. Both pickers and the
 * camera cast context to AppCompatActivity, so the popup must be shown from one. The restricted
 * picker is made visible only when isTeam is false, and save is hidden when url is null.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.velretia.socket.utils.DownloadCallback
import com.velretia.socket.utils.DownloadManager
import com.velretia.socket.xmpp.db.model.ChatMessage
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.help.BitmapUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.isVip
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.openCamera
import com.cydario.commonlib.tri.loader.selectImage

class SelectPicturePopup(context: Context,val url:String?,val isTeam:Boolean=false) : BottomPopupView(context) {

    /**
     * Downloads url into the camera path from BitmapUtils. The callback only toasts on failure or
     * success, and progress updates are ignored.
     */
    private fun save(){
        DownloadManager.getInstance().download(url,BitmapUtils.getCameraPath().path,false,false,object : DownloadCallback {
            override fun onDownloadFailed() {
                context.toast("保存失败")
            }

            override fun onDownloadSuccess(msg: ChatMessage?, path: String?) {
                context.toast("保存成功")
            }

            override fun onDownloading(progress: Int) {
            }

        })
    }
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_picture_layout
    }

    override fun onCreate() {
        super.onCreate()
        if(!isTeam){
            val tvBlack = findViewById<TextView>(R.id.tvBlack)
            tvBlack.visible()
            tvBlack.setOnClickListener { onSelectImageClick(this, it) }
        }

        val tvPhoto = findViewById<TextView>(R.id.tvPhoto)
        tvPhoto.setOnClickListener { onAlbumClick(this, it) }

        val tvCamrea = findViewById<TextView>(R.id.tvCamrea)
        tvCamrea.setOnClickListener { onCameraClick(this, it) }
        val tvSave = findViewById<TextView>(R.id.tvSave)
        // With no url there is nothing to save, so the save entry is hidden and never gets a
        // listener.
        if(url==null){
            tvSave.gone()
        }else{
            tvSave.setOnClickListener { onPermissionClick(this, it) }
        }


        val close = findViewById<AppCompatTextView>(R.id.tvCancel)
        close.setOnClickListener { onDismissClick(this, it) }

    }

    private fun onPermissionClick(popup: SelectPicturePopup, view: View) {
        popup.context.showPermissionTip {
            // it is the grant result. A refusal leaves the popup open and starts no download.
            if(it){
                save()
                dismiss()
            }
        }
    }

    private fun onSelectImageClick(popup: SelectPicturePopup, view: View) {
        // Access rule: isSVipBlack passes directly. Otherwise the user must be VIP, and the
        // logged-in user's vipGrade must be at least 7.
        if(isSVipBlack()){
            (popup.context as AppCompatActivity).selectImage(isCrop = true, isGif = true)
        }else{
            val user= if(isVip()){
                loginUserInfo()
            }else{
                null
            }
            // A non-VIP yields null here. For example, a VIP at grade 6 gets the open-VIP dialog
            // instead of the picker.
            if(user==null||user.vipGrade<7){
                popup.context.showOpenVipDialog(popup.context.getString(R.string.svip_privilege_tip7))
            }else{
                (popup.context as AppCompatActivity).selectImage(isCrop = true, isGif = true)
            }

        }

        // Runs whichever branch ran, so the popup also closes after showing the VIP dialog.
        popup.dismiss()
    }

    private fun onAlbumClick(popup: SelectPicturePopup, view: View) {
        (popup.context as AppCompatActivity).selectImage(isCrop = true)
        popup.dismiss()
    }
    private fun onCameraClick(popup: SelectPicturePopup, view: View) {
        (popup.context as AppCompatActivity).openCamera(true)
        popup.dismiss()
    }

    private fun onDismissClick(popup: SelectPicturePopup, view: View) {
        popup.dismiss()
    }
}
