/*
 * Bottom popup for choosing a mute duration or lifting a mute; the chosen value goes to callBack
 * and the popup closes. isMute decides which part is shown: an already muted member sees only the
 * unmute option, and anyone else sees only the duration rows.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R

class SelectSpeakTimeDialog(context: Context, val isMute: Boolean, val callBack:(Long)->Unit) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_speak_time_layout
    }

    override fun onCreate() {
        val tvUnMute = findViewById<TextView>(R.id.tvUnMute)
        val muteLayout = findViewById<LinearLayout>(R.id.muteLayout)
        if (isMute) {
            tvUnMute.visible()
            muteLayout.gone()

            tvUnMute.setOnClickListener {
                // Zero is the value passed back for unmuting.
                callBack.invoke(0)
                dismiss()
            }
        } else {
            muteLayout.visible()
            tvUnMute.gone()
        }

        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvItem1).setOnClickListener {
            // The four rows pass 10, 60, 24 * 60 = 1440 and 24 * 60 * 7 = 10080 through
            // updateTime, which hands the value to callBack before dismissing.
            updateTime(10)

        }
        findViewById<AppCompatTextView>(R.id.tvItem2).setOnClickListener {
            updateTime(60)

        }
        findViewById<AppCompatTextView>(R.id.tvItem3).setOnClickListener {
            updateTime(24 * 60)

        }
        findViewById<AppCompatTextView>(R.id.tvItem4).setOnClickListener {
            updateTime(24 * 60 * 7)

        }
    }


    private fun updateTime(time: Long) {
        callBack.invoke(time)
        dismiss()
    }
}
