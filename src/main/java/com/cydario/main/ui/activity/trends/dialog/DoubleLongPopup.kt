/*
 * Shows an attached popup for one post with share, "not interested", copy-text and report actions.
 * Each action calls the view model or the clipboard and then closes the popup.
 */
package com.cydario.main.ui.activity.trends.dialog

import android.content.Context
import android.widget.TextView
import com.velretia.socket.model.TrendsModel
import com.lxj.xpopup.core.AttachPopupView
import com.cydario.baselib.other.copyToClipboard
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel

class DoubleLongPopup(
        context: Context,
        val item: TrendsModel, // 当前动态
        val mViewModel: TrendsViewModel
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.trends_pop_double_long_layout
    }

    override fun onCreate() {
        super.onCreate()
        val tvShare = findViewById<TextView>(R.id.tvShare)
        val tvNotLike = findViewById<TextView>(R.id.tvNotLike)
        val tvCopy = findViewById<TextView>(R.id.tvCopy)
        val tvReport = findViewById<TextView>(R.id.tvReport)
        tvShare.setOnClickListener { mViewModel.shareTrends(item); dismiss() }
        tvNotLike.setOnClickListener { mViewModel.unLikeTrends(item.id); dismiss() }
        // A post with no content copies an empty string, and a confirmation toast is still shown.
        tvCopy.setOnClickListener { context.copyToClipboard(item.content ?: ""); context.toast("复制成功"); dismiss() }
        tvReport.setOnClickListener { mViewModel.report(context, item.id, 2); dismiss() }
    }
}
