/*
 * Supports the QR code screen by holding the login user, the account and display texts as
 * LiveData, and by rendering the bound rlCode view to a bitmap, either to save it to the gallery
 * or to share it. The screen must assign binding first, because both click handlers return without
 * effect while rlCode is unavailable.
 */
package com.cydario.me.ui.viewmodule

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.velretia.socket.model.UserLogin
import com.cydario.baselib.help.CommonUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.showPermissionTip
import com.cydario.commonlib.helper.ext.file.saveImageToGallery
import com.cydario.me.databinding.ActivityQrcodeBinding
import com.alibaba.android.arouter.launcher.ARouter

class QRCodeViewModel:BaseViewModel() {
    var binding:ActivityQrcodeBinding?=null

    //用户信息
    val user:UserLogin? by lazy {
        // The lazy delegate reads the login user once, on first access.
        loginUserInfo()
    }
    var account:String = ""

    val nickName = MutableLiveData<CharSequence>()
    val accountText = MutableLiveData<CharSequence>()
    val infoText = MutableLiveData<CharSequence>("使用 海鸥APP 扫描二维码，加入群聊")


    //保存二维码到本地相册
    fun saveImageToGallery(v: View) {
        if(binding?.rlCode==null){
            return
        }
        // The bitmap is taken and saved only if the permission callback reports that access was
        // granted.
        v.context.showPermissionTip { granted ->
            if (granted) {
                val bitmap=CommonUtils.getBitmap(binding?.rlCode!!)
                v.context.saveImageToGallery(bitmap, false)
            }
        }
    }


    fun shareClick(v: View) {
        if(binding?.rlCode==null){
            return
        }
        // The image is saved first, and the path it returns is passed to the dialog built from
        // /me/share, which is shown on the hosting activity.
        val bitmap=CommonUtils.getBitmap(binding?.rlCode!!)
        (ARouter.getInstance().build("/me/share")
            .withString("path",v.context.saveImageToGallery(bitmap, true))
            .withString("content",getString(R.string.not_user_info))
            .navigation() as DialogFragment)
            .show((v.context as AppCompatActivity).supportFragmentManager,"SHARE_DIALOG")
    }
}
