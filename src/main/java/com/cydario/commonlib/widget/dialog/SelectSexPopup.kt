/*
 * Bottom popup offering two choices and a cancel button. Tapping tvMan reports "1" and tapping
 * tvGril reports "0" through the callback, and then the popup closes. Cancel closes it without
 * calling the callback.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.widget.ISelectItemCallBack

class SelectSexPopup(context: Context, val callBack: ISelectItemCallBack<String>) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_sex_layout
    }

    override fun onCreate() {
        super.onCreate()
        val tvManView = findViewById<TextView>(R.id.tvMan)
        val tvGrilView = findViewById<TextView>(R.id.tvGril)
        val tvCancelView = findViewById<TextView>(R.id.tvCancel)
        tvManView.setOnClickListener {
            callBack.onSelectItem("1")
            dismiss()
        }
        tvGrilView.setOnClickListener {
            callBack.onSelectItem("0")
            dismiss()
        }
        tvCancelView.setOnClickListener {
            dismiss()
        }
    }
}
