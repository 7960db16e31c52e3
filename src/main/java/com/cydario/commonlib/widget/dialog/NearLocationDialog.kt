/*
 * Shows a bottom permission-request popup. Its title combines the app name with the given title,
 * and its body shows content. Tapping the confirm text reports 1 to callBack and then dismisses.
 * When isCancel is true, the cancel text is shown and reports 0 before dismissing. Otherwise the
 * cancel text is hidden and confirm becomes the only button in the popup.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible

/**
 * 最近位置申请弹框
 */
class NearLocationDialog constructor(context: Context, val content:String,
                                     val title:String="申请权限",
                                     val callBack: BaseCallBack,
                                     val isCancel:Boolean=true): BottomPopupView(context){
    override fun onCreate() {
        val tvAgin = findViewById<TextView>(R.id.tvAgin)
        tvAgin.setOnClickListener { onConfirmClick(this, it) }
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        // The app name is wrapped in curly quotes, then title and a fixed suffix follow, so the
        // default title gives a generic permission heading.
        tvTitle.text = "“${getString(com.cydario.baselib.R.string.appName)}”${title}申请"
        findViewById<TextView>(R.id.tvDeleteCount).text =content
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        if(isCancel){
            tvCancel.visible()
            tvCancel.setOnClickListener { onCancelClick(this, it) }
        }else{
            // With cancel disabled, confirm is relabelled as an acknowledgement but still reports
            // 1.
            tvAgin.text = "我知道了"
            tvCancel.gone()
        }
    }

    //确认回调 1
    private fun onConfirmClick(dialog: NearLocationDialog, view: View) {
        dialog.callBack.callBack(1)
        dialog.dismiss()
    }

    //取消回调 0
    private fun onCancelClick(dialog: NearLocationDialog, view: View) {
        dialog.callBack.callBack(0)
        dialog.dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.pop_tip_perm_msg_layout
}
