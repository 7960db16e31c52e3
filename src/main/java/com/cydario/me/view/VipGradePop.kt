/*
 * Shows a centred popup with the given message text. Its single positive button only dismisses it,
 * and onCreate fills the text and wires that button.
 */
package com.cydario.me.view

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.cydario.me.R

class VipGradePop(context: Context, val message: String) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_vip_grade_layout

    override fun onCreate() {
        findViewById<TextView>(R.id.tvMessage).text = message
        findViewById<TextView>(R.id.easy_dialog_positive_btn).setOnClickListener(::onDismissClick)
    }

    private fun onDismissClick(v: View) {
        dismiss()
    }
}
