/*
 * Shows a centred lottery result popup. A null or empty prize list switches to the no-win title
 * image, hides the look button and the grid, and shows tvNo. Otherwise the prizes fill a grid of
 * up to four columns on a win background. OK only closes the popup, while look opens the prize
 * screen and then closes.
 */
package com.cydario.me.view

import android.content.Context
import org.jetbrains.anko.startActivity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.baselib.R.color
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.model.PrizeModel
import com.cydario.me.ui.activity.aty.MyPrizeActivity

class WinIntegralLotteryDialog(context: Context, val list: List<PrizeModel>?):CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.me_dialog_win_integral_lottery_layout
    override fun onCreate() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        val tvLook = findViewById<TextView>(R.id.tvLook)
        val tvOK = findViewById<TextView>(R.id.tvOK)
        val tvNo = findViewById<TextView>(R.id.tvNo)
        // isNullOrEmpty smart-casts list to non-null in the else branch, so list.size and
        // toMutableList() need no null checks there.
        if (list.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.titleImg).setImageResource(R.mipmap.integral_weizhongjiang)
            tvLook.gone()
            tvNo.visible()
            mRecyclerView.gone()
        } else {
            findViewById<FrameLayout>(R.id.contentLayout).setBackgroundResource(R.mipmap.integral_win_bg)
            mRecyclerView.layoutManager =
                GridLayoutManager(context, if (list.size < 4) list.size else 4)
            mRecyclerView.addItemDecoration(
                GridItemDecoration(
                    dp2px(16),
                    dp2px(16),
                    color.transparent.getKtxColor(),
                    false
                )
            )
            mRecyclerView.adapter =
                object : BaseQuickAdapter<PrizeModel, BaseViewHolder>(R.layout.integral_win_dialog_item_layout,
                    list.toMutableList()) {
                    override fun convert(holder: BaseViewHolder, item: PrizeModel) {
                        holder.getView<ImageView>(R.id.ivImage).loadNormal(item.img, null)
                        holder.setText(R.id.tvName, item.mark)
                        val tvCount = holder.getView<TextView>(R.id.tvCount)
                        // Shows the count only when num is above one; for example, 3 shows "x3".
                        // Both branches set visibility because view holders are reused.
                        if (item.num > 1) {
                            tvCount.text = "x${item.num}"
                            tvCount.visible()
                        } else {
                            tvCount.gone()
                        }
                    }
                }
        }

        // These listeners are set for both outcomes, including tvLook when it has been hidden.
        tvLook.setOnClickListener(::onLookClick)
        tvOK.setOnClickListener(::onOkClick)
    }

    private fun onOkClick(v: View) {
        dismiss()
    }

    private fun onLookClick(v: View) {
        context.startActivity<MyPrizeActivity>()
        dismiss()
    }
}
