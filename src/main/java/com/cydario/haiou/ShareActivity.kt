/*
 * A routed screen that shares the logged-in user's QR card. Without a user it opens login and
 * finishes. With a user it fills the account, name and avatar views and posts ShareTaskRunnable on
 * the avatar view. shareUserQrCode draws a QR code of the user's URL and renders saveLayout into a
 * bitmap saved to the gallery. It then sends the saved path to WeChat or QQ according to the
 * intent's "type", and both paths finish the activity. The companion exposes the private
 * shareUserQrCode to outside callers.
 */
package com.cydario.haiou

import android.os.Bundle
import android.os.Handler

import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.model.UserLogin
import com.cydario.baselib.help.CommonUtils
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.config.router.startLogin
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.ext.downloadUrl
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.file.saveImageToGallery
import com.cydario.commonlib.helper.logger.toast
import com.cydario.haiou.databinding.ShareLayoutBinding
import app.common2.HandlerPoster

@Route(path = "/launch/share")
class ShareActivity : BaseVBActivity<ShareLayoutBinding, BaseViewModel>() {
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val loginUserInfo = loginUserInfo()
        if (loginUserInfo == null) {
            startLogin()
            finish()
        }
        if (loginUserInfo != null) {
            vb.tvUserNo.text = getString(com.cydario.commonlib.R.string.account_format, loginUserInfo.account)
            vb.tvUserName.text = loginUserInfo.showName
            vb.avatarImg.setAvatar(loginUserInfo.portrait, loginUserInfo.id, loginUserInfo.pendantUrl)
            // The runnable goes through the avatar view's message queue rather than running inline
            // in onViewCreated.
            vb.avatarImg.post(ShareTaskRunnable(this, loginUserInfo, 0))
        }
    }

    private fun shareUserQrCode(user: UserLogin) {
        val data = geUrl(user.id)

        // The QR bitmap is 240dp square, converted to pixels.
        val bitmap = CommonUtils.createQRCode(
            data,
            dp2px(240),
            dp2px(240),
        )
        vb.qrcode.setImageBitmap(bitmap)
        // The whole saveLayout, with the QR code just set, is captured as a bitmap; the returned
        // path may be null.
        val imagePath = saveImageToGallery(
            CommonUtils.getBitmap(vb.saveLayout), true
        )
        // 从Intent中获取类型参数
        // 0代表默认分享
        when (intent.getIntExtra("type", 0)) {
            // Any value other than 1 falls to QQ.
            1 -> shareToWechat(imagePath)
            else -> shareToQq(imagePath)
        }
    }

    private fun shareToQq(img: String?) {
        // A blank path becomes null, so NativeShare gets either a real image path or null along
        // with downloadUrl.
        NativeShare.shareQq(
            this,
            getString(com.cydario.baselib.R.string.appName),
            getString(com.cydario.commonlib.R.string.not_user_info),
            img?.takeIf { it.isNotBlank() },
            downloadUrl,
        )
        finish()
    }

    private fun shareToWechat(img: String?) {
        // With a saved image, WeChat shares the image; otherwise it falls back to sharing
        // downloadUrl as a link.
        val result = if (!img.isNullOrBlank()) {
            NativeShare.shareWechat(
                this,
                false,
                getString(com.cydario.baselib.R.string.appName),
                getString(com.cydario.commonlib.R.string.not_user_info),
                img,
                null,
            )
        } else {
            NativeShare.shareWechat(
                this,
                false,
                getString(com.cydario.baselib.R.string.appName),
                getString(com.cydario.commonlib.R.string.not_user_info),
                null,
                downloadUrl,
            )
        }
        // shareWechat returns a nullable message, which is toasted only when present.
        if (result != null) toast(result)
        finish()
    }

    private fun geUrl(id: String) = AppConfig.geUserQrUrl(id)

    override fun post(runnable: Runnable): Boolean {
        // post is a zero-delay postDelayed.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, long: Long): Boolean {
        // The activity is passed as the token, so runnables queued here can be removed together
        // with removeCallbacksAndMessages(this) on the main handler.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, long)
    }

    override fun viewBinding() = ShareLayoutBinding.inflate(layoutInflater)

    override fun createObserver() {

    }

    companion object {
        @JvmStatic
        fun shareUserQrCode(activity: ShareActivity, user: UserLogin) = activity.shareUserQrCode(user)
    }
}
