/*
 * Bottom sheet that asks the user to confirm a download: cancel only dismisses, while OK first
 * invokes callBack and then dismisses.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.main.R

class CheckDownloadDialog(context: Context, val callBack: BaseCallBack?) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_check_download_layout
    }

    override fun onCreate() {
        var tvCancel:TextView = findViewById(R.id.tvCancel)
        var tvOk:TextView = findViewById(R.id.tvOk)
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvOk.setOnClickListener {
            // callBack receives an empty string; when callBack is null, OK just closes the sheet.
            callBack?.callBack("")
            dismiss()
        }
    }
}
