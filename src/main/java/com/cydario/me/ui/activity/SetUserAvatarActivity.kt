/*
 * Full-screen viewer for a user or group avatar that also lets the image be replaced. The type
 * extra picks the mode: 1 shows the group image passed in the content extra, and any other value
 * shows the current user's auditPortrait when it is non-empty, otherwise portrait. A picked or
 * photographed image is passed to decodeQr, and its callback uploads the image as an avatar.
 * onUiStateChanged then either returns the uploaded URL to the caller in group mode, or sends it
 * to modifyPersonalData under the portrait key and reloads the view. porrait carries the shown URL
 * to both the image loader and the picture popup.
 */
package com.cydario.me.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.oss.OssType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.R
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.decodeQr
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.tri.loader.loadUrlDrawable
import com.cydario.commonlib.widget.dialog.SelectPicturePopup
import com.cydario.me.databinding.ActivitySetUserAvatarBinding
import com.cydario.me.ui.viewmodule.UserInfoViewModel
import kotlin.collections.hashMapOf

/**
 * 个人头像设置
 */
@Route(path = "/mine/UserAvatar")
class SetUserAvatarActivity : BaseVBActivity<ActivitySetUserAvatarBinding, UserInfoViewModel>(), HandlerPoster {
    /**
     * Read once on first use. A missing extra gives 0, which is handled like any value other than
     * 1, as personal mode.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    /**
     * URL of the image on screen, set by loadAvatar and also passed to SelectPicturePopup as the
     * current picture. It is null when the chosen source has no value.
     */
    private var porrait: String? = null

    override fun initData() {
    }

    override fun createObserver() {
        mViewModel.apply {
            // Every state emission is handled by the static onUiStateChanged, with this activity
            // and its view model passed in explicitly.
            uiState.observe(this@SetUserAvatarActivity) { onUiStateChanged(this@SetUserAvatarActivity, this, it) }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.itemTitleBackLayout.setOnClickListener(SetUserAvatarClickListener(this, 0))
        vb.itemTitleBackRight.setOnClickListener(SetUserAvatarClickListener(this, 1))

        // Makes the image view's height equal to the screen width in pixels.
        vb.matrixImageView.layoutParams.height = screenWidth

        loadAvatar()
    }

    private fun loadAvatar() {
        if (type == 1) {
            vb.itemTitleName.text = "群头像"
            porrait = intent.getStringExtra("content")
        } else {
            // auditPortrait is used whenever isEmptyBase reports it non-empty, and portrait only
            // otherwise. With a null user, either branch yields null.
            if (!mViewModel.user?.auditPortrait.isEmptyBase()) {
                porrait = mViewModel.user?.auditPortrait
            } else {
                porrait = mViewModel.user?.portrait
            }
        }

        // Also rerun from onUiStateChanged after an update, so the shown image is re-read from the
        // current source.
        loadUrlDrawable(this, porrait).into(vb.matrixImageView)
    }

    override fun setStatus() {
        this.setStatusColor(R.color.color_000000, false, 0.2f)
    }

    override fun viewBinding(): ActivitySetUserAvatarBinding {
        return ActivitySetUserAvatarBinding.inflate(layoutInflater);
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    companion object {
        private fun onUiStateChanged(
            activity: SetUserAvatarActivity,
            viewModel: UserInfoViewModel,
            uiModel: UserInfoViewModel.MineUiModel
        ) {
            // Loading is only shown here. It is dismissed by one of the branches below, in this
            // state or a later one.
            if (uiModel.showProgress) {
                activity.showLoading()
            }
            // In group mode the URL goes straight back to the caller. Otherwise loading is left up
            // and the URL is passed to modifyPersonalData with false, until a state arrives with
            // modifyPersonalData or user set.
            uiModel.uploadImgSuccess?.let {
                if (activity.type == 1) {
                    activity.dismissLoading()
                    val intent = Intent();
                    intent.putExtra("url", it)
                    // -1 equals Activity.RESULT_OK, and the caller reads the new image URL from
                    // the url extra.
                    activity.setResult(-1, intent)
                    activity.finish()
                } else {
                    viewModel.modifyPersonalData(hashMapOf("portrait" to it), false)
                }
            }

            // Either condition closes loading, reloads the avatar from its current source and
            // shows a success toast.
            if (uiModel.modifyPersonalData || uiModel.user != null) {
                activity.dismissLoading()
                activity.loadAvatar()
                activity.toast("更新成功")
            }

            // Any error message closes loading and is shown as a toast.
            uiModel.showError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }
        }

        @JvmStatic
        fun onBackClicked(activity: SetUserAvatarActivity, view: View) {
            activity.mViewModel.backClick(view)
        }

        @JvmStatic
        fun onAvatarPickClicked(activity: SetUserAvatarActivity, view: View) {
            // The popup configuration is assigned field by field and attached before show. The
            // popup also receives the current URL and whether this is group mode.
            PopupInfo().apply {
                a = true
                b = true
                c = true
                d = false
                e = null
                f = null
                g = null
                k = false
                l = true
                m = null
                n = true
                q = true
                r = true
                s = true
                t = false
                u = false
                v = false
                w = -1
                x = false
            }.let {
                val pop = SelectPicturePopup(activity, activity.porrait, activity.type == 1)
                pop.popupInfo = it
                pop.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the picker or camera request codes are handled. Any other
        // result does nothing beyond the base call.
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA)) {
            // Only the first selected item is used.
            val media = PictureSelector.obtainSelectorList(data)[0]
            // The upload starts only inside the callback given to decodeQr, using the media's
            // availablePath and the AVATAR type.
            decodeQr(media, object : BaseCallBack {
                override fun callBack(a: Any) {
                    mViewModel.uploadImg(media.availablePath, OssType.AVATAR)
                }
            })
        }
    }
}
