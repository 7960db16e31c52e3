/*
 * Bottom sheet offering three notice options for a team. Each option builds one request, sends it
 * through the shared TeamManagerViewModel's operationGroupNoticeAll and then closes the sheet,
 * while cancel only closes it.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.team.TeamManagerViewModel

class TeamNoticeDialog(context: Context, val viewModel: TeamManagerViewModel) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_team_notice_layout

    override fun onCreate() {
        val tvItem1 = this.findViewById<TextView>(R.id.tvItem1)
        val tvItem2 = this.findViewById<TextView>(R.id.tvItem2)
        val tvItem3 = this.findViewById<TextView>(R.id.tvItem3)
        tvItem1.setOnClickListener {
            selectNoticeOption1(it)
        }
        tvItem2.setOnClickListener {
            selectNoticeOption2(it)
        }
        tvItem3.setOnClickListener {
            selectNoticeOption3(it)
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            onCancelClick(it)
        }
    }

    //item-1
    fun selectNoticeOption1(view: View) {
        // The first item sends type 2 and the second sends type 1, so the value does not follow
        // item position.
        operationGroupNotice(2)
        dismiss()
    }

    //item-2
    fun selectNoticeOption2(view: View) {
        operationGroupNotice(1)
        dismiss()
    }

    //item-3
    fun selectNoticeOption3(view: View) {
        operationGroupNotice(3)
        dismiss()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    private fun operationGroupNotice(type: Int){
        // Both values go as strings: type is the chosen option and noticeType is read from
        // viewModel.type at tap time. For example, option 3 with viewModel.type 1 sends type=3 and
        // noticeType=1.
        val parms: HashMap<String, String> = HashMap()
        parms["type"] = type.toString()
        parms["noticeType"] = viewModel.type.toString()
        viewModel.operationGroupNoticeAll(parms)
    }
}
