/*
 * Bottom sheet for choosing between round and non-round avatars. onCreate checks the radio button
 * that matches the stored style. A click on either button writes that choice through
 * setAvatarStyle and closes the sheet, and cancel closes it without writing.
 */
package com.cydario.me.view

import android.content.Context
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.business.setAvatarStyle
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.me.R
import com.cydario.me.ui.viewmodule.GeneralSetViewModel

class SettingAvaterDialog(context: Context, val viewModel: GeneralSetViewModel): BottomPopupView(context) {

    override fun getImplLayoutId():Int{
        return R.layout.pop_set_avater_layout
    }

    override fun onCreate() {
        val radioButton1 = findViewById<RadioButton>(R.id.radio1)
        val radioButton2 = findViewById<RadioButton>(R.id.radio2)
        // radio1 stands for round and radio2 for the other style, so exactly one starts checked.
        if (isRoundAvatar()) radioButton1.isChecked = true else radioButton2.isChecked = true
        radioButton1.setOnClickListener { updateSetting(true) }

        radioButton2.setOnClickListener { updateSetting(false) }

        findViewById<AppCompatTextView>(R.id.tvCancel).apply {
            setOnClickListener { dismiss() }
        }
    }

    /**
     * 修改状态
     */
    private fun updateSetting(isRound: Boolean){
        // This runs even when the already-checked button is clicked, writing the same value again.
        context.setAvatarStyle(isRound)
        dismiss()
    }
}
