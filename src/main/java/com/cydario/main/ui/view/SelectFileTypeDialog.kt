/*
 * Shows an attached popup of four text rows. A tap on a row ticks that row, reports it through
 * callBack and closes the popup, while a tap on the surrounding content layout just closes it.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.commonlib.widget.ISelectItemCallBack
import com.cydario.main.R

class SelectFileTypeDialog(
    context: Context, val  callBack: ISelectItemCallBack<String>) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_file_type_layout
    }

    override fun onCreate() {
        findViewById<LinearLayout>(R.id.contentLayout).setOnClickListener {
            dismiss()
        }
        val views: ArrayList<TextView> = arrayListOf(
            findViewById(R.id.tvItem1),
            findViewById(R.id.tvItem2),
            findViewById(R.id.tvItem3),
            findViewById(R.id.tvItem4)
        )
        views.forEachIndexed { index, view ->
            view.setOnClickListener {
                updateView(views,index)
                // The result is the row index and the row's text joined by a comma, such as "1,"
                // followed by the second row's label, so the index always comes before the first
                // comma.
                callBack.onSelectItem("$index,${view.text}")
                dismiss()
            }
        }
    }

    private fun updateView(views: ArrayList<TextView>, nowSelectIndex: Int) {
        // Only the row at nowSelectIndex gets the tick drawable at its end; every other row has
        // its compound drawables cleared.
        views.forEachIndexed { index, textView ->
            if (index == nowSelectIndex) {
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    com.cydario.commonlib.R.mipmap.group_ico_select,
                    0
                )
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

}
