/*
 * Shows a bottom sheet for choosing sex. Each choice reports a fixed string code through the
 * callback and then closes the sheet. Cancel closes it without calling the callback.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.widget.ISelectItemCallBack
import com.cydario.me.R

class SelectSexPopup(context: Context,val callBack: ISelectItemCallBack<String>):BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_sex_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvMan)
            .setOnClickListener {
                // The callback receives "1" for the tvMan row and "0" for the tvGril row, not the
                // label text, so whoever reads the result must map these codes back.
                callBack.onSelectItem("1")
                dismiss()
            }
        findViewById<TextView>(R.id.tvGril)
            .setOnClickListener {
                callBack.onSelectItem("0")
                dismiss()
            }
        findViewById<TextView>(R.id.tvCancel)
            .setOnClickListener {
                dismiss()
            }
    }
}
