/*
 * Shows a centered popup with a grid of daily sign-in rewards, a sign button and a reminder
 * checkbox. Both controls forward to the FindViewModel, and the grid is drawn from the SignModel:
 * experiences supplies one reward string per day, and continuityDay decides which days look
 * signed. The adapter is a property created with the dialog, so it already exists when onCreate
 * attaches it. Calling update later swaps the model and redraws the existing cells.
 */
package com.cydario.main.ui.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.R
import com.cydario.main.model.SignModel
import com.cydario.main.ui.viewmodel.main.FindViewModel

class IntegralSignDialog(context: Context, val viewModel: FindViewModel, var model: SignModel) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_integral_sign_layout

    override fun onCreate() {
        super.onCreate()

        val mRecyclerView: RecyclerView = findViewById(R.id.mRecyclerView)
        val tvSign = findViewById<TextView>(R.id.tvSign)
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { dismiss() }

        // The button is dimmed, disabled and relabelled before userSign is called, so repeat taps
        // cannot send more sign requests while it is pending.
        tvSign.setOnClickDelayedListener {
            tvSign.alpha = 0.5F
            tvSign.isEnabled = false
            tvSign.text = "已签到"
            viewModel.userSign()
        }

        val msgToggle = findViewById<CheckBox>(R.id.signToggle)
        // The box starts checked only when signRemind is exactly 1; any other value leaves it
        // unchecked.
        msgToggle.isChecked = model.signRemind == 1
        // By the time this runs, the click has already flipped isChecked, so the new state is what
        // toInt converts and sends.
        msgToggle.setOnClickDelayedListener {
            viewModel.signRemind(msgToggle.isChecked.toInt())
        }

        val gridLayoutManager = GridLayoutManager(context, 4)
        mRecyclerView.layoutManager = gridLayoutManager

        // The seventh day takes two columns
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With four columns, positions 0–3 fill the first row, 4 and 5 take one column
                // each, and 6 takes the last two, so seven days fill two rows.
                return if (position == 6) 2 else 1
            }
        }

        mRecyclerView.addItemDecoration(
            GridItemDecoration(
                12F.dip2px(),
                12F.dip2px(),
                com.cydario.baselib.R.color.transparent.getKtxColor(),
                false
            )
        )

        mRecyclerView.adapter = adapter
        // If experiences is null, the grid stays empty. Otherwise a mutable copy becomes the
        // adapter's data.
        model.experiences?.let { adapter.setNewInstance(it.toMutableList()) }
    }

    /**
     * Rebinding every cell makes convert re-read continuityDay from the new model. The reward
     * strings already in the adapter are not replaced here.
     */
    fun update(model: SignModel) {
        this.model = model
        adapter.notifyDataSetChanged()
    }

    private val adapter =
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_integtal_sign_layout) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val tvExp = holder.getView<TextView>(R.id.tvExp)
                val tvDays = holder.getView<TextView>(R.id.tvDays)
                val ivIcon = holder.getView<View>(R.id.ivIcon)
                ivIcon.setKtxVisible(holder.layoutPosition == 6)
                tvExp.text = "${item}积分"
                tvDays.text = "第${holder.layoutPosition + 1}天"
                val layoutParams = tvExp.layoutParams as? LinearLayout.LayoutParams
                // Days are 1-based, so layoutPosition 6 is day 7, the wide cell.
                val currentDay = holder.layoutPosition + 1
                if (currentDay == 7) {
                    layoutParams?.gravity = Gravity.LEFT
                } else {
                    layoutParams?.gravity = Gravity.CENTER
                }

                if (currentDay == 7) {
                    tvExp.setPadding(14F.dip2px(), 4F.dip2px(), 0, 4F.dip2px())
                } else {
                    tvExp.setPadding(0, 4F.dip2px(), 0, 4F.dip2px())
                }

                // For example, if continuityDay is 3, days 1–3 get the signed style and days 4–7
                // the unsigned one. If it is 0, no day is marked.
                if (currentDay <= model.continuityDay) {
                    tvExp.setBackgroundResource(R.drawable.shape_welfare_integral_signed_bg)
                    tvExp.setTextColor(R.color.color_d4d4d4.getKtxColor())
                    tvExp.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.integtal_group_ico_select, 0, 0)
                } else {
                    tvExp.setBackgroundResource(R.drawable.shape_welfare_integral_sign_bg)
                    tvExp.setTextColor(R.color.color_3c82ff.getKtxColor())
                    tvExp.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.integral_sign_icon, 0, 0)
                }
            }
        }

}
