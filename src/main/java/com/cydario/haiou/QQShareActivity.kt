/*
 * Shares to QQ from intent extras, then finishes itself. onCreate builds a Tencent client with the
 * app id from SecretBridge and checks that QQ is installed. It then builds a share bundle: an
 * image share when EXTRA_IMAGE names a local image, otherwise a link share to EXTRA_URL. The
 * result returns through onActivityResult to the same mUiListener. Each early exit and each
 * listener callback ends with finish().
 */
package com.cydario.haiou

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.talbefen.nativecore.SecretBridge
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.ui.viewmodel.RouteNavigator

class QQShareActivity : Activity() {
    companion object {
        const val EXTRA_IMAGE = "extra_image"
        const val EXTRA_DESC = "extra_desc"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TITLE = "extra_title"
    }

    private var mTencent: Tencent? = null

    private val mUiListener: IUiListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            finish()
        }

        override fun onError(error: UiError) {
            // A blank or null error message gives just "分享失败" (share failed); a message "x" gives
            // "分享失败：x".
            val message = error.errorMessage?.takeIf { it.isNotBlank() }?.let {
                "分享失败：$it"
            } ?: "分享失败"
            toast(message)
            finish()
        }

        override fun onCancel() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tencent = Tencent.createInstance(SecretBridge.getQQAppId(), applicationContext)
        mTencent = tencent
        if (tencent == null) {
            toast("QQ初始化失败")
            finish(); return
        }
        if (!tencent.isQQInstalled(this)) {
            toast("未安装QQ"); finish(); return
        }
        // The title defaults to empty and serves as appName, as the link title and as the fallback
        // summary.
        val appName = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val imagePath = intent.getStringExtra(EXTRA_IMAGE)
        val targetUrl = intent.getStringExtra(EXTRA_URL)
        val bundle = Bundle()
        bundle.putString("appName", appName)
        // An image takes priority: when both a local image and a URL are given, the URL is
        // ignored.
        if (!imagePath.isNullOrBlank() && RouteNavigator.isLocalImage(imagePath)) {
            bundle.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_IMAGE)
            bundle.putString("imageLocalUrl", imagePath)
        } else if (!targetUrl.isNullOrBlank()) {
            bundle.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            bundle.putString("title", appName)
            bundle.putString("summary", intent.getStringExtra(EXTRA_DESC) ?: appName)
            bundle.putString("targetUrl", targetUrl)
        } else {
            // With neither a usable image nor a URL there is nothing to share, so the activity
            // toasts and closes.
            toast("分享参数为空"); finish(); return
        }
        tencent.shareToQQ(this, bundle, mUiListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding the result to Tencent with mUiListener is what makes the listener's
        // onComplete, onError or onCancel fire.
        Tencent.onActivityResultData(requestCode, resultCode, data, mUiListener)
    }
}
