/*
 * Centered XPopup that asks the user to upgrade, filled from the cached update settings. onCreate
 * shows the HTML release notes and wires both buttons to UpdateDialogClickListener with index 0 or
 * 1. A forced upgrade hides the cancel button. When checkUpdateInfo shows the popup, outside
 * touches and back presses are ignored, so a forced upgrade leaves only the update button. The
 * companion functions are static click actions that take the dialog and the clicked view.
 */
package com.cydario.commonlib.widget.update

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.velretia.socket.xmpp.LoginManager
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.baselib.BaseApp
import com.cydario.baselib.other.toHtml
import com.cydario.commonlib.R
import com.cydario.commonlib.config.router.startLoginHome
import com.cydario.commonlib.helper.ext.androidUpdate
import com.cydario.commonlib.helper.ext.androidVersion
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.minAndroidVersion
import com.cydario.commonlib.helper.ext.updateContent
import com.cydario.commonlib.helper.sys.AppUtils

/**
 * Description:升级弹窗
 */
class UpdateDialog(context: Context, val isLaunch: Boolean = false) :
    CenterPopupView(context) {

    /**
     * The layout must contain tvCancel, tvUpdate and tvContent, because onCreate looks up all
     * three.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_update_layout
    }

    override fun onCreate() {
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        val tvUpdate = findViewById<TextView>(R.id.tvUpdate)
        // updateContent is rendered as HTML, so tags in the notes become formatting.
        findViewById<TextView>(R.id.tvContent).text = updateContent.toHtml()
        // The upgrade is forced if the server flag androidUpdate is set, or if minAndroidVersion
        // passes the same newer-than-installed check that checkUpdateInfo uses.
        if (androidUpdate || AppUtils.isNewVersion(BaseApp.appContext, minAndroidVersion)) {//需要强升，隐藏取消
            tvCancel.gone()
        } else {
            tvCancel.setOnClickListener(UpdateDialogClickListener(this, 0))
        }
        tvUpdate.setOnClickListener(UpdateDialogClickListener(this, 1))
    }

    companion object {
        /** "Later": on the launch screen it goes on into the app (or to login), then closes. */
        @JvmStatic
        fun onCancelClick(dialog: UpdateDialog, view: View) {
            val context = dialog.context
            // Outside the launch screen, "later" only dismisses the popup.
            if (dialog.isLaunch) {
                if (isLogin()) {
                    // A logged-in user stays on the launch activity, which is not finished here.
                    LoginManager.startChatService(context, user = loginUserInfo())
                } else {
                    startLoginHome()
                    (context as? AppCompatActivity)?.finish()
                }
            }
            dialog.dismiss()
        }

        /** "Update": installs an apk already downloaded for this version, else downloads it. */
        @JvmStatic
        fun onUpdateClick(dialog: UpdateDialog, view: View) {
            // The same androidVersion key is used both to look up and to install the cached apk.
            val version = androidVersion
            if (UpdateManager.getInstance().isApkReady(version)) {
                UpdateManager.getInstance().installCachedApk(version)
            } else {
                (dialog.context as? AppCompatActivity)?.update()
            }
        }
    }
}
