/*
 * Centered coupon popup whose icon and caption depend on advertType. Both the close icon and the
 * give button only dismiss the popup. No coupon action runs here.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.helper.getString
import com.cydario.main.R

class GiveCouponSignPop(context: Context, val advertType: Int): CenterPopupView(context) {

    public override fun getImplLayoutId(): Int =
        R.layout.pop_give_coupon_sign_layout

    public override fun onCreate() {
        // Index 0 marks the close icon and index 1 marks the give button, so one listener class
        // can serve both views.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(GiveCouponSignPopClickListener(this, 0))

        val tvGive = findViewById<TextView>(R.id.tvGive)
        val tvCardName = findViewById<TextView>(R.id.tvCardName)
        val ivIcon = findViewById<ImageView>(R.id.ivIcon)

        // For type 2, the layout's own icon stays and the tip2 string is shown. Any other value,
        // for example 0 or 1, swaps in the bg5 drawable and the tip3 string.
        if (advertType == 2) {
            tvCardName.text = getString(R.string.sign_coupon_tip2)
        } else {
            ivIcon.setImageResource(R.drawable.main_select_coupon_chat_bg5)
            tvCardName.text = getString(R.string.sign_coupon_tip3)
        }

        tvGive.setOnClickListener(GiveCouponSignPopClickListener(this, 1))
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Behaves like onCloseClick, so tapping give has no effect beyond closing the popup.
     */
    fun onGiveClick(view: View) {
        dismiss()
    }
}
