/*
 * Shows a bottom popup for confirming a purchase, with a two-column grid of membership options and
 * a paged banner of privileges, two per page. The option grid reads viewModel.listData, and
 * tapping an option stores it in viewModel.selectMember. onCreate splits viewModel.privilege into
 * banner pages and binds each page through loadPrivilegeData. Tapping a privilege opens
 * GPrivilegeDetailActivity with the current selection, and the select button hands off to
 * viewModel.showPayDialog before closing the popup.
 */
package com.cydario.me.ui.activity.coupon.ghouse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.stx.xhb.androidx.XBanner
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.uikit.model.GHouseMember
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.model.PrivilegeVo
import com.cydario.me.model.VipBannerModel
import com.cydario.me.ui.viewmodule.GroupHousekeepeViewModel
import java.io.Serializable

class OpenGroupHoseDialog(
    context: Context,
    val viewModel: GroupHousekeepeViewModel
) : BottomPopupView(context) {
    /**
     * Backed directly by viewModel.listData, so the grid shows whatever that list holds when it is
     * bound.
     */
    private val adapter = object :
        BaseQuickAdapter<GHouseMember, BaseViewHolder>(R.layout.item_vip_member_layout, viewModel.listData) {
        override fun convert(holder: BaseViewHolder, item: GHouseMember) {
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val tvInfo = holder.getView<TextView>(R.id.tvInfo)
            val tvMoney = holder.getView<TextView>(R.id.tvMoney)
            val tvBgLayout = holder.getView<RelativeLayout>(R.id.tvBgLayout)

            tvTime.text = item.mark
            // Per-day price spreads the total over 30 days per month, e.g. money 90 with
            // monthDuration 1 gives 90 / 30 = 3 before formatting.
            tvInfo.text = "仅需${NumberFormatUtils.formatNumber(item.money / (item.monthDuration * 30))}元/天"
            tvMoney.text = NumberFormatUtils.formatNumber(item.money).toString()
            // Selection is matched by id rather than by reference, so an equal-id item in the list
            // is still highlighted.
            if (viewModel.selectMember?.id == item.id) {
                tvBgLayout.setBackgroundResource(R.drawable.me_vip_boder_drawable_8)
            } else {
                tvBgLayout.setBackgroundResource(R.drawable.me_balck_boder_drawable_8)
            }
            holder.itemView.setOnClickListener {
                viewModel.selectMember = item
                // A full refresh is needed so the previously highlighted row is redrawn with the
                // plain border, not just the tapped one.
                notifyDataSetChanged()
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.pop_renewal_vip_layout
    }

    /**
     * Binds one banner page: a two-column grid of that page's privileges, each opening the detail
     * screen on tap. Each call adds one more item decoration to the RecyclerView it is given.
     */
    private fun loadPrivilegeData(privilegeRv: RecyclerView, model: VipBannerModel) {
        privilegeRv.layoutManager = GridLayoutManager(context, 2)
        privilegeRv.addItemDecoration(
            GridItemDecoration(
                dp2px(11),
                dp2px(6),
                getKtxColor(com.cydario.baselib.R.color.transparent),
                false
            )
        )
        val privilegeAdapter = object :
            BaseQuickAdapter<PrivilegeVo, BaseViewHolder>(
                R.layout.item_vip_pri_layout,
                model.list.toMutableList()
            ) {
            override fun convert(holder: BaseViewHolder, item: PrivilegeVo) {
                holder.setText(R.id.tvTitle, item.title)
                // Turns the position within the page into the position within viewModel.privilege,
                // since every full page holds two items, e.g. the second item on page 1 gives 1 +
                // 1 * 2 = 3.
                val index1 = holder.layoutPosition + model.index * 2
                holder.setText(R.id.tvInfo, item.info)
                holder.setImageResource(R.id.ivIcon, item.icon)
                holder.itemView.setOnClickDelayedListener {
                    // selectMember is read at tap time, so the detail screen gets the option
                    // selected at that moment, which may be null.
                    val extras = arrayListOf<Pair<String, Any?>>(
                        "index" to index1,
                        "list_data" to viewModel.listData,
                        "model" to viewModel.selectMember
                    )
                    val intent = Intent(context, GPrivilegeDetailActivity::class.java)
                    // Put each pair into the intent according to the type of its value
                    for ((key, value) in extras) {
                        // The first matching branch wins, so a String is put as a String rather
                        // than as a CharSequence. A null value matches no branch and falls to
                        // else, so its key is left out of the intent.
                        when (value) {
                            is Int -> intent.putExtra(key, value)
                            is Byte -> intent.putExtra(key, value)
                            is Char -> intent.putExtra(key, value)
                            is Short -> intent.putExtra(key, value)
                            is Boolean -> intent.putExtra(key, value)
                            is Long -> intent.putExtra(key, value)
                            is Float -> intent.putExtra(key, value)
                            is Double -> intent.putExtra(key, value)
                            is String -> intent.putExtra(key, value)
                            is CharSequence -> intent.putExtra(key, value)
                            is Serializable -> intent.putExtra(key, value)
                            is Parcelable -> intent.putExtra(key, value)
                            is Array<*> -> intent.putExtra(key, value as Serializable)
                            is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                            is BooleanArray -> intent.putExtra(key, value)
                            is ByteArray -> intent.putExtra(key, value)
                            is ShortArray -> intent.putExtra(key, value)
                            is CharArray -> intent.putExtra(key, value)
                            is IntArray -> intent.putExtra(key, value)
                            is LongArray -> intent.putExtra(key, value)
                            is FloatArray -> intent.putExtra(key, value)
                            is DoubleArray -> intent.putExtra(key, value)
                            is Bundle -> intent.putExtra(key, value)
                            is Intent -> intent.putExtra(key, value as Parcelable)
                            else -> Unit
                        }
                    }
                    context.startActivity(intent)
                }
            }
        }
        privilegeRv.adapter = privilegeAdapter
    }

    override fun onCreate() {
        // Each !! lookup throws if pop_renewal_vip_layout lacks that id.
        val banner = findViewById<XBanner>(R.id.xBanner)!!
        val vipMemberRv = findViewById<RecyclerView>(R.id.vipMemberRv)!!
        vipMemberRv.layoutManager = GridLayoutManager(context, 2)
        vipMemberRv.addItemDecoration(
            GridItemDecoration(
                dp2px(6),
                dp2px(12),
                getKtxColor(com.cydario.baselib.R.color.transparent),
                false
            )
        )
        val tvTitle = findViewById<TextView>(R.id.tvTitle)!!
        tvTitle.text = "确定购买信息"
        val tvLabel = findViewById<TextView>(R.id.tvLabel)!!
        tvLabel.text = "功能特权"
        vipMemberRv.adapter = adapter

        // Groups privileges into pages of two. With 3 items, index 2 closes page 0 holding the
        // first two, and index 3 reaches the size with one item pending, so page 1 holds the last.
        // An empty list yields no pages.
        var index = 0
        var p: MutableList<PrivilegeVo> = mutableListOf()
        val bannerDatas: MutableList<VipBannerModel> = mutableListOf()
        viewModel.privilege.forEach {
            index++
            p.add(it)
            if (index > 0 && index % 2 == 0) {
                // The page gets a copy because p is cleared and reused for the next page.
                val xx = mutableListOf<PrivilegeVo>()
                xx.addAll(p)
                p.clear()
                bannerDatas.add(VipBannerModel(index / 2 - 1, xx))
            } else if (index >= viewModel.privilege.size && !p.isNullOrEmpty()) {
                // Only reached for an odd count, at the last item; index / 2 rounds down, so 3 / 2
                // = 1 follows the last full page.
                bannerDatas.add(VipBannerModel(index / 2, p))
            }
        }
        banner.setBannerData(R.layout.vip_privilege_banner, bannerDatas)
        banner.setmAdapter { _, o, view, i ->
            val privilegeRv: RecyclerView = view as RecyclerView;
            val data: VipBannerModel = o as VipBannerModel
            loadPrivilegeData(privilegeRv, data)
        }

        val ivClose = findViewById<ImageView>(R.id.ivClose)!!
        ivClose.setOnClickListener {
            dismiss()
        }
        val tvSelect = findViewById<View>(R.id.tvSelect)!!
        tvSelect.setOnClickDelayedListener {
            // The pay dialog is requested with this popup's context before the popup is dismissed.
            viewModel.showPayDialog(context)
            dismiss()
        }
    }
}
