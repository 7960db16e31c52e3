/*
 * Bottom sheet with two choices that reports 0 for the first row and 1 for the second through
 * callBack and then dismisses; the cancel row dismisses without calling back.
 */
package com.cydario.main.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.widget.ISelectItemCallBack
import com.cydario.main.R

class SelectFindWayDialog(context: Context, val callBack: ISelectItemCallBack<Int>) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_team_find_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatTextView>(R.id.tvItem1).setOnClickListener {
            callBack.onSelectItem(0)
            dismiss()
        }

        findViewById<AppCompatTextView>(R.id.tvItem2).setOnClickListener {
            callBack.onSelectItem(1)
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

    }
}
