/*
 * A centred popup that shows the given msg text and closes when the OK view is tapped.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.main.R

class EnrollSuccDialog(context: Context,val msg: CharSequence) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_dk_en_layout

    override fun onCreate() {
        val tvOK = findViewById<TextView>(R.id.tvOK)
        findViewById<TextView>(R.id.tvMsg).text = msg

        tvOK.setOnClickListener {
            dismiss()
        }
    }
}
