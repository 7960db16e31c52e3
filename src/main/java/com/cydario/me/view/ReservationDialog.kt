/*
 * Bottom popup that reports one of two choices through BaseCallBack: tvUse reports 0 and
 * tvReservation reports 1, and each fires the callback before the popup closes. Cancel closes the
 * popup without calling back, so the caller gets no result.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.me.R

class ReservationDialog(context: Context, val callBack: BaseCallBack): BottomPopupView(context){

    override fun getImplLayoutId(): Int {
        return R.layout.pop_reservation_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvUse).setOnClickListener {
            callBack.callBack(0)
            dismiss()
        }
        findViewById<LinearLayout>(R.id.tvReservation).setOnClickListener {
            callBack.callBack(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }
}
