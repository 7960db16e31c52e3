/*
 * Centered popup that shows the current IM address and base URL in two editable fields, filled
 * from imUrl and ConfigOptions.baseUrl each time it is created. Only the cancel button acts, so
 * edits made here are not stored anywhere.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.EditText
import android.widget.TextView

import com.velretia.socket.xmpp.ConfigOptions
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.helper.ext.imUrl
import com.cydario.commonlib.helper.ext.visible
import com.cydario.me.R

class InputHostDialog(context: Context) : CenterPopupView(context) {
    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_input_layout
    }

    public override fun onCreate() {
        val etIm = findViewById<EditText>(R.id.etIm)
        val etHost = findViewById<EditText>(R.id.etHost)
        etIm.setText(imUrl)
        etHost.setText(ConfigOptions.baseUrl)
        val negativeBtn = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val positiveBtn = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        // The cancel button is made visible explicitly before it gets its dismiss handler.
        negativeBtn.visible()
        negativeBtn.setOnClickListener { dismiss() }
        // The confirm button has no action
        positiveBtn.setOnClickListener { }
    }
}
