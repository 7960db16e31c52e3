/*
 * Shows a single page of WinLotteryUser records in a striped list. loadData asks IntegralViewModel
 * for the records. Its uiState then either fills the adapter or closes the refresh indicator and
 * toasts the error text.
 */
package com.cydario.me.ui.activity.aty

import android.os.Handler
import app.common2.HandlerPoster
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.model.WinLotteryUser
import com.cydario.me.ui.viewmodule.IntegralViewModel

class LotteryRecordActivity:BaseRecyclerActivity<WinLotteryUser,IntegralViewModel>(){
    private val adapter = LotteryRecordAdapter(R.layout.item_record_win_integral_layout2)

    override fun buildViews() {
        title = "抽奖名单"
        // Load-more is off, so the one winLotteryUser request is expected to return the whole
        // list.
        setEnableLoadMore(false)
        setRecyclerViewBackgroundResource(R.drawable.integtal_record_bg)
        setContentMargin(16.dip2px())
        setAdapter(adapter)
    }
    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            // Both fields are checked on the same state, so a state carrying a list and an error
            // updates the list and also shows the toast.
            it.winLotteryUser?.apply {
                submitList(prizeUserWinning)
            }
            it.showError?.apply {
                closeHeaderOrFooter()
                this@LotteryRecordActivity.toast(this)
            }
        }
    }

    override fun loadData() {
        mViewModel.winLotteryUser()
    }

    override fun getHandler(): Handler = HandlerPoster.mainHandler
}
