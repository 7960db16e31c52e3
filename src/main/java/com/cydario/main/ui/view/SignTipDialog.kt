/*
 * Shows a centered popup with the sign-in tip layout. Its positive button only dismisses the
 * popup.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.main.R

class SignTipDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_tip_custom_layout
    }

    override fun onCreate() {
        val tvOK: TextView = findViewById(R.id.easy_dialog_positive_btn)
        tvOK.setOnClickListener {
            dismiss()
        }
    }
}
