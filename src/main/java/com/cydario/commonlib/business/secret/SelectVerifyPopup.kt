/*
 * Shows a bottom sheet with three text rows for choosing a verification method. Each row gets a
 * SelectVerifyClickListener carrying its own index (0, 1 or 2). The companion handlers are static
 * so they can be called with the popup passed in. The first two report their index through
 * callBack and then close the popup. The third only closes it and reports nothing.
 */
package com.cydario.commonlib.business.secret

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.widget.ISelectItemCallBack

/**
 * 选择验证方式
 */
class SelectVerifyPopup(context: Context, val callBack: ISelectItemCallBack<Int>) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_select_verify_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvMsg).setOnClickListener(SelectVerifyClickListener(this, 0))
        findViewById<TextView>(R.id.tvSecurty).setOnClickListener(SelectVerifyClickListener(this, 1))
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(SelectVerifyClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun onFirstOptionClick(popup: SelectVerifyPopup, view: View) {
            popup.callBack.onSelectItem(0)
            popup.dismiss()
        }

        @JvmStatic
        fun onSecondOptionClick(popup: SelectVerifyPopup, view: View) {
            popup.callBack.onSelectItem(1)
            popup.dismiss()
        }

        @JvmStatic
        fun onThirdOptionClick(popup: SelectVerifyPopup, view: View) {
            popup.dismiss()
        }
    }
}
