/*
 * Shows a centered popup with the result of a prize draw. When the list has prizes, a grid adapter
 * built from it renders each prize's image, label and a count badge. When the list is null or
 * empty, the grid and the coupon link are hidden and a fixed no-prize title is shown instead. The
 * confirm button closes the popup, and the coupon link opens the coupon center screen before
 * closing.
 */
package com.cydario.me.view

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.baselib.R as BaseR
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.tri.loader.loadNormal
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.model.PrizeModel
import com.cydario.me.ui.activity.coupon.CouponCenterActivity

class WinLotteryDialog(context: Context, val list: List<PrizeModel>?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.me_dialog_win_lottery_layout
    }

    override fun onCreate() {
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        val tvLook = findViewById<TextView>(R.id.tvLook)
        val tvOk = findViewById<TextView>(R.id.tvOK)
        val tvNo = findViewById<TextView>(R.id.tvNo)

        // Null and empty lists both take the else branch, so the non-null assertion below cannot
        // fail.
        if (!list.isNullOrEmpty()) {
            findViewById<FrameLayout>(R.id.contentLayout).setBackgroundResource(R.mipmap.integral_win_bg)
            // The column count equals the prize count, capped at four: 2 prizes give 2 columns,
            // and 6 prizes give 4 columns over two rows.
            mRecyclerView.layoutManager =
                GridLayoutManager(context, if (list!!.size < 4) list.size else 4)
            mRecyclerView.addItemDecoration(
                GridItemDecoration(
                    dp2px(context, 16),
                    dp2px(context, 16),
                    getKtxColor(BaseR.color.transparent),
                    false
                )
            )
            mRecyclerView.adapter = object :
                BaseQuickAdapter<PrizeModel, BaseViewHolder>(R.layout.integral_win_dialog_item_layout,
                    list.toMutableList()
                ) {
                // The count badge appears only for quantities above one; for example, num 3 shows
                // x3 while num 1 hides the badge.
                override fun convert(holder: BaseViewHolder, item: PrizeModel) {
                    holder.getView<ImageView>(R.id.ivImage).loadNormal(item.img, null)
                    holder.setText(R.id.tvName, item.mark)
                    val tvCount = holder.getView<TextView>(R.id.tvCount)
                    if (item.num>1){
                        tvCount.visible()
                        tvCount.text = "x${item.num}"
                    }else{
                        tvCount.gone()
                    }
                }
            }
        } else {
            findViewById<TextView>(R.id.titleImg).setText("很遗憾未中奖")
            tvLook.gone()
            tvNo.visible()
            mRecyclerView.gone()
        }
        // Both listeners are attached in either branch. When there is no prize, the coupon link is
        // only hidden.
        tvLook.setOnClickListener { openCouponCenter() }
        tvOk.setOnClickListener { dismiss() }

    }

    private fun openCouponCenter() {
        context.startActivity(Intent(context, CouponCenterActivity::class.java))
        dismiss()
    }

}
