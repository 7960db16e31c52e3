/*
 * A centered message popup with two buttons. The negative button only closes it. The positive
 * button shows okText, which defaults to the shared ok string, then closes the popup and calls
 * event.confirm when an event was given.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.me.R

class CustomIntegralDialog(context: Context, val message: CharSequence, val event: ICustomDialog ? = null,
                           var okText: String = getString(com.cydario.commonlib.R.string.ok)) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_custom_integral_layout
    }

    override fun onCreate() {
        //设置文本
        findViewById<TextView>(R.id.tvMessage).text = message
        //设置按钮
        val negative = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val positive = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        positive.text = okText
        negative.setOnClickListener {
            this.dismiss()
        }
        positive.setOnClickListener {
            this.dismiss()
            // With a null event the positive button acts just like the negative one. Otherwise
            // confirm runs after dismiss has been requested.
            event?.confirm()
        }
    }
}
