/*
 * Bottom sheet with three leaderboard actions: toggle the logged-in user's ranking participation
 * through the shared FindViewModel, open the ranking description screen, or cancel; each action
 * dismisses the sheet.
 */
package com.cydario.main.ui.viewmodel

import android.content.Context
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.main.ui.viewmodel.main.FindViewModel

class LeaderBoardPopup(context: Context, val viewModel: FindViewModel) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return  R.layout.pop_select_leader_board_layout
    }

    override fun onCreate() {
        super.onCreate()
        val op = findViewById<TextView>(R.id.tvOp)
        // The label is not refreshed after rankingOp because the sheet closes at once.
        op.setOnClickListener { viewModel.rankingOp()
            dismiss()  }
        val user = loginUserInfo()
        // A rankingState of 1 offers opting out; any other value, or a null user or setting,
        // offers joining.
        if (user?.setting?.rankingState == 1){
            op.text = "不参与排名"
        }else{
            op.text = "参与排名"
        }
        val info = findViewById<TextView>(R.id.tvInfo)
        info.setOnClickListener {
            ARouter.getInstance().build("/mine/RankingDes").navigation()
            dismiss()
        }

        val cancel = findViewById<TextView>(R.id.tvCancel)
        cancel.setOnClickListener {
            dismiss()
        }
    }
}
