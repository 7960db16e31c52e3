/*
 * Centered popup that shows the release notes from the shared update values and starts downloading
 * the new package. Whether the update is forced comes from androidUpdate: the value 1 removes the
 * cancel path and keeps the popup open after update is tapped. In that case the popup is closed by
 * showProgressDialog, which receives this popup as an argument.
 */
package com.cydario.main.ui.view.update

import android.content.Context
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.lxj.xpopup.core.CenterPopupView
import com.cydario.baselib.other.toHtml
import com.cydario.commonlib.helper.ext.androidAppUrl
import com.cydario.commonlib.helper.ext.androidUpdate
import com.cydario.commonlib.helper.ext.updateContent
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.tri.permission.ZMPermission
import com.cydario.main.R

class UpdateDialog(context: Context) : CenterPopupView(context) {
    public override fun getImplLayoutId(): Int {
        return R.layout.pop_update_layout
    }

    public override fun onCreate() {
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        val tvUpdate = findViewById<TextView>(R.id.tvUpdate)
        val tvContent = findViewById<TextView>(R.id.tvContent)

        tvContent.text = updateContent.toHtml()
        // A forced update hides the cancel button and keeps the dialog open
        if (androidUpdate == 1) {
            tvCancel.gone()
        } else {
            tvCancel.setOnClickListener {
                dismiss()
            }
        }

        tvUpdate.setOnClickListener {
            update()
            if (androidUpdate == 1) {
                return@setOnClickListener
            } else {
                dismiss()
            }
        }
    }

    private fun update() {
        val url = androidAppUrl
        // A URL is accepted if ".apk" appears anywhere in it; for example a link ending in
        // "/app.apk?v=2" passes, while a plain page link stops here with a toast.
        if (!url.contains(".apk")) {
            context.toast("非法apk文件，无法下载")
            return
        }

        // Storage permission is requested first, and the download dialog opens only in the
        // subscribe callback.
        ZMPermission(context as AppCompatActivity)
            .request(*PermissionConstant.Group.STORAGE)
            .subscribe {
                (context as AppCompatActivity).showProgressDialog(url, this)
            }
    }
}
