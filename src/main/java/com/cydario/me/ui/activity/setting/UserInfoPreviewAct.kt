/*
 * Shows the logged-in user's profile and some device details, and can export that screen to the
 * photo gallery as an image. onViewCreated fills the views once from loginUserInfo(). The right
 * action bar button opens a confirmation dialog. Only on confirm is the filled content layout
 * drawn into a bitmap and saved.
 */
package com.cydario.me.ui.activity.setting

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.common2.HandlerPoster
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.help.CommonUtils
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.file.saveImageToGallery
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.me.databinding.ActivityInfoPreviewLayoutBinding

/**
 * 个人信息浏览与导出
 */
class UserInfoPreviewAct : BaseTitleActivity<ActivityInfoPreviewLayoutBinding, BaseViewModel>(), HandlerPoster {
    /**
     * The qualified super call picks BaseTitleActivity's handler, so HandlerPoster posts through
     * the activity's own handler.
     */
    override fun getHandler(): Handler? = super<BaseTitleActivity>.getHandler()
    override fun onRightClickListener(view: View) {
        showMessageDialog("您确定将个人信息导出成图片到相册吗?", object : ICustomDialog {
            override fun cancel() {

            }

            override fun confirm() {
                // The bitmap is taken from the layout as it is drawn now, so the image holds
                // exactly what onViewCreated filled in.
                val bitmap = CommonUtils.getBitmap(vt.contentLayout)
                saveImageToGallery(bitmap, false)
            }
        })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("个人信息浏览与导出")
        setRightActionBar(label = "导出")
        // With no logged-in user the block is skipped, and every field keeps its layout default.
        loginUserInfo()?.let { user ->
            with(vt) {
                ivAvatar.setAvatar( dp2px(62),user.portrait, user.id )
                tvNickname.text = user.nickName
                // Only 1 maps to 男; any other value, including 0, shows 女.
                tvSex.text = if (user.sex == 1) "男" else "女"
                tvBrith.text = DateUtils.dateString(user.birthday, "yyyy-MM-dd")
                tvAccount.text = user.account
                if (!user.label.isEmptyBase()) {
                    // A value of "a,b" gives ["a", "b"]; spaces around the commas are kept as part
                    // of each label.
                    val labels = user.label.split(",")
                    mLabelsView.setLabels(labels)
                } else {
                    mLabelsView.invisible()
                }
                tvSign.text = user.autograph
                // trim drops the padding when one part is empty, so an empty province with city
                // "X" shows "X".
                tvAddress.text = "${user.province}  ${user.city}".trim()
                tvPhone.text = user.phone
                // The configured model wins; Build.MODEL is used only when it is null.
                tvItem1.text = ConfigOptions.model?:Build.MODEL
                tvItem2.text = "Android"
                tvItem3.text = AppUtils.getAndroidVersion()
                tvItem4.text = AppUtils.getVersionName(this@UserInfoPreviewAct)
            }
        }
    }

    override fun createObserver() {
    }

    override fun viewBindingContent(): ActivityInfoPreviewLayoutBinding =
        ActivityInfoPreviewLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
}
