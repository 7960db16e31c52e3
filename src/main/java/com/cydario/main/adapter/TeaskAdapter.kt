/*
 * Binds each TaskItem of a reward list to a row with icon, title, count text and an action button
 * whose label, enabled and selected state come from the item's counts. Rows with a non-null
 * dayCount are video tasks: they show a progress bar and, on tap, load an ad through AdUtils, and
 * when that ad closes under the qualifying conditions the shared FindViewModel is asked to grant
 * the reward. All other rows show experience text and only route to the invite screen. The view
 * model's welfareType picks one of two colour schemes; any other value keeps the layout defaults.
 */
package com.cydario.main.adapter

import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.model.TaskItem
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.cydario.main.utils.ad.AdUtils
import com.cydario.main.utils.ad.IAdListener

/**
 * viewModel may be null; then no welfareType styling is applied and closing an ad never triggers a
 * reward request.
 */
class TeaskAdapter(val viewModel: FindViewModel?) :
    BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.item_welfare_layout) {

    override fun convert(holder: BaseViewHolder, item: TaskItem) {
        holder.setImageResource(R.id.ivIcon, item.icon)
        holder.setText(R.id.tvTitle, item.title)
        val tvFinish = holder.getView<TextView>(R.id.tvFinish)
        val tvCount = holder.getView<TextView>(R.id.tvCount)
        val tvCount2 = holder.getView<TextView>(R.id.tvCount2)
        val tvExp = holder.getView<TextView>(R.id.tvExp)

        // Accent for the finished count in the count text; welfareType 2 switches it to
        // color_ff9333.
        var hasColor = getKtxColor(R.color.color_4371ff)
        if (viewModel?.welfareType == 1) {
            tvExp.setTextColor(getKtxColor(R.color.color_fc6e51))
            tvFinish.setBackgroundResource(R.drawable.integral_task_finish_sel)
            tvFinish.setTextColor(getKtxColor(com.cydario.baselib.R.color.white))
            tvExp.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.integral_task_icon, 0, 0, 0)
        } else if (viewModel?.welfareType == 2) {
            hasColor = getKtxColor(R.color.color_ff9333)
            tvExp.setTextColor(getKtxColor(R.color.color_fc6e51))
            tvFinish.setBackgroundResource(R.drawable.integral_shape_task_ad_btn)
            tvFinish.setTextColor(getKtxColor(com.cydario.baselib.R.color.white))
            tvExp.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.integral_task_icon, 0, 0, 0)
        }
        val llRegress = holder.getView<LinearLayout>(R.id.progressLayout)
        tvExp.text = item.exp
        // A task is done once alreadyCount reaches advertSum, e.g. 3 of 3; this flag disables the
        // button and stops the video click handler.
        var isSelect = item.alreadyCount >= item.advertSum
        // Hidden first because a reused holder may still show an earlier row's mark; only a video
        // row with a non-empty mark shows it again.
        tvCount2.gone()
        //初始化进度值
        if (item.dayCount != null) {
            //观看视频
            tvExp.gone()
            llRegress.visible()
            val mProgressBar = holder.getView<ProgressBar>(R.id.mProgressBar)
            val tvProgress = holder.getView<TextView>(R.id.tvProgress)
            // max is set before progress so the new value is clamped against this row's total, not
            // a recycled row's.
            mProgressBar.max = item.advertSum
            mProgressBar.progress = item.alreadyCount
            tvCount.text = "每天可看${item.dayCount}次"
            tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            tvCount.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            tvCount.setPadding(dip2px(4), 0, dip2px(4), 0)
            if (viewModel?.welfareType == 2) {
                mProgressBar.progressDrawable = getKtxDrawable(R.drawable.seekbar_bg2)
                tvCount.setBackgroundResource(R.drawable.shape_integral_border_drawble)
                tvCount.setTextColor(hasColor)
            } else {
                tvCount.setBackgroundResource(R.drawable.shape_thumb_border_drawble_2)
                if (!item.mark.isEmptyBase()) {
                    tvCount2.visible()
                    tvCount2.text = "${item.mark}"
                    tvCount2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    tvCount2.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                    tvCount2.setPadding(dip2px(4), 0, dip2px(4), 0)
                    tvCount2.setBackgroundResource(R.drawable.shape_thumb_border_drawble_2)
                }
            }
            // The span covers only the done count: for "2/5" it spans from 0 to 1, colouring just
            // "2".
            tvProgress.text = "${item.alreadyCount}/${item.advertSum}".getSpanColor(
                0,
                item.alreadyCount.toString().length,
                hasColor
            )

            var txt = "已完成"
            if (!isSelect) {
                // When today's allowance is used up (todayCount equals dayCount), the row is
                // treated as done for today, labelled as watched and disabled below.
                if (item.dayCount == item.todayCount) {
                    isSelect = true
                    txt = "已观看"
                } else {
                    txt = "去观看"
                }
            }
            tvFinish.text = txt
            tvFinish.setOnClickDelayedListener {
                if (isSelect) {
                    return@setOnClickDelayedListener
                }
                // A null todayCount counts as 0; reaching or passing the daily limit shows a toast
                // instead of loading another ad.
                if ((item.todayCount ?: 0) >= (item.dayCount ?: 0)) {
                    context.toast("今日观看次数已达到上线")
                } else {
                    palyAdvertisement(item)
                }
            }
        } else {
            tvExp.visible()
            llRegress.gone()
            tvCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            tvCount.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
            tvCount.setBackground(null)
            tvCount.setPadding(0, 0, 0, 0)
            // Offset 3 skips the "完成 " prefix (two characters and a space), so for "完成 1/2" only
            // "1" gets the accent colour.
            tvCount.text = "完成 ${item.alreadyCount}/${item.advertSum}".getSpanColor(
                3,
                (item.alreadyCount.toString().length + 3),
                hasColor
            )
            var txt = "已完成"
            // Real-name tasks show verified or unverified; other unfinished tasks show invite or
            // incomplete, and finished ones keep the done label.
            if (item.title.contains("实名")) {
                txt = if (isSelect) "已认证" else "未认证"
            } else {
                if (!isSelect) {
                    if (item.title.contains("邀请")) {
                        txt = "去邀请"
                    } else {
                        txt = "未完成"
                    }

                }
            }
            tvFinish.text = txt
            // The listener is set on every non-video row so a reused holder drops a previous video
            // row's ad handler; only invite tasks navigate.
            tvFinish.setOnClickDelayedListener {
                if (item.title.contains("邀请")) {
                    RouteNavigator.navigate("/mine/Invite")
                }
            }
        }
        // Both flags are set on every bind so reused holders never keep the previous row's button
        // state.
        tvFinish.isEnabled = !isSelect
        tvFinish.isSelected = !isSelect

    }

    /**
     * Loads an ad for the item's positionId and passes advertType as a one-field JSON extra. On
     * close, types 1 and 5 always request the reward, while types 2, 3 and 6 request it only when
     * this view completes the task, e.g. alreadyCount 4 with advertSum 5.
     */
    private fun palyAdvertisement(item: TaskItem) {
        AdUtils.initTTAdSdk(
            context,
            item.positionId,
            "{\"type\":${item.advertType}}",
            object :
                IAdListener {
                override fun onInit() {

                }

                override fun onAdClose() {
                    if ((item.advertType == "2" && item.advertSum == (item.alreadyCount + 1)) ||
                        (item.advertType == "3" && item.advertSum == (item.alreadyCount + 1)) ||
                        (item.advertType == "6" && item.advertSum == (item.alreadyCount + 1)) ||
                        item.advertType == "1" ||
                        item.advertType == "5"
                    ) {
                        viewModel?.advertReward()
                    }
                }

            })

    }
}
