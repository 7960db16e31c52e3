/*
 * Bottom popup for renewing a membership, driven by a shared VipViewModel. A two-column grid lists
 * the plans from viewModel.listData, and tapping one stores it as viewModel.selectMember and
 * redraws the grid. Above the grid, a banner pages through viewModel.vipPrivilege two entries at a
 * time, and tapping a privilege opens PrivilegeDetailActivity. The select button hands off to
 * viewModel.showPayDialog, so that call sees whatever plan is selected when the button is pressed.
 */
package com.cydario.me.view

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
import com.cydario.baselib.R as BaselibR
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.me.R
import com.cydario.me.model.PrivilegeVo
import com.cydario.me.model.VipBannerModel
import com.cydario.me.model.VipMember
import com.cydario.me.ui.activity.vip.PrivilegeDetailActivity
import com.cydario.me.ui.viewmodule.VipViewModel
import java.io.Serializable

class RenewalVipDialog(context: Context, val viewModel: VipViewModel): BottomPopupView(context) {
    /**
     * The adapter is built on viewModel.listData itself, so the grid shows the same list that is
     * later sent to the privilege detail screen.
     */
    private val adapter = object : BaseQuickAdapter<VipMember, BaseViewHolder>(
        R.layout.item_vip_member_layout,
        viewModel.listData
    ){
        override fun convert(holder: BaseViewHolder, item: VipMember) {
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val tvInfo = holder.getView<TextView>(R.id.tvInfo)
            val tvMoney = holder.getView<TextView>(R.id.tvMoney)
            val ivSvip = holder.getView<ImageView>(R.id.ivSvip)
            val tvBgLayout = holder.getView<RelativeLayout>(R.id.tvBgLayout)

            // Integer division picks the label. 12 or more months shows as whole years of SVIP, so
            // 18 months gives 1. Anything shorter shows as a month count of VIP.
            val year = item.monthLength/12
            if (year>0){
                RouteNavigator.setNumberText(year, "年SVIP", tvTime)
            }else{
                RouteNavigator.setNumberText(item.monthLength, "个月VIP", tvTime)
            }
            // The daily price assumes 30-day months: a price of 180 over 6 months gives 180/(6*30)
            // = 1 per day.
            tvInfo.text ="仅需${NumberFormatUtils.format(item.price/(item.monthLength*30))}元/天"
            tvMoney.text = NumberFormatUtils.format(item.price).toString()

            // Plans are matched by id rather than by instance, so a different copy with the same
            // id still shows as selected.
            if (viewModel.selectMember?.id == item.id){
                tvBgLayout.setBackgroundResource(R.drawable.me_vip_boder_drawable_8)
            }else{
                tvBgLayout.setBackgroundResource(R.drawable.me_balck_boder_drawable_8)
            }
            ivSvip.setKtxVisible(item.vipType==2)
            // notifyDataSetChanged rebinds every row, which the previously selected row needs in
            // order to lose its highlighted background.
            holder.itemView.setOnClickListener {
                viewModel.selectMember = item
                notifyDataSetChanged()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_renewal_vip_layout
    }

    override fun onCreate() {
        val vipMemberRv = findViewById<RecyclerView>(R.id.vipMemberRv)
        val xBanner = findViewById<XBanner>(R.id.xBanner)
        vipMemberRv.layoutManager = GridLayoutManager(context,2)
        vipMemberRv.addItemDecoration(GridItemDecoration(dp2px(6),dp2px(12),getKtxColor(BaselibR.color.transparent),false))
        vipMemberRv.adapter = adapter

        val bannerList  = arrayListOf<VipBannerModel>()
        val pri = arrayListOf<PrivilegeVo>()
        //特权
        for ((index, vo) in viewModel.vipPrivilege.withIndex()){
            val num = index+1
            pri.add(vo)
            // num starts at 1, so the num>0 test always holds. Every second item closes page
            // num/2-1 with a copy of the buffer, and the buffer is then cleared for reuse.
            if (num>0&&num%2==0){
                val list = arrayListOf<PrivilegeVo>()
                list.addAll(pri)
                pri.clear()
                bannerList.add(VipBannerModel(num/2-1,list))
            }else{
                // This is reached only at the last item of an odd count, and it flushes the single
                // leftover privilege as page num/2.
                if (num>=viewModel.vipPrivilege.size&&pri.isNotEmpty()){
                    bannerList.add(VipBannerModel(num/2,pri))
                }
            }
        }
        xBanner.setBannerData(R.layout.vip_privilege_banner,bannerList)
        // Each page's inflated view is cast straight to RecyclerView, so the root of
        // vip_privilege_banner must be a RecyclerView or this cast throws.
        xBanner.D = XBanner.XBannerAdapter { _, model, view, _ ->
            val privilegeRv = view as RecyclerView
            loadPrivilegeData(privilegeRv, model as VipBannerModel)
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }

        // The pay dialog opens with this popup's context before the popup is dismissed, and it
        // relies on the plan held in viewModel.selectMember.
        findViewById<View>(R.id.tvSelect).setOnClickDelayedListener {
            viewModel.showPayDialog(context)
            dismiss()
        }
    }
    private fun loadPrivilegeData(privilegeRv: RecyclerView,model:VipBannerModel){
        privilegeRv.layoutManager = GridLayoutManager(context,2)
        privilegeRv.addItemDecoration(GridItemDecoration(dp2px(11), dp2px(6), getKtxColor(BaselibR.color.transparent),false))
        privilegeRv.adapter = object : BaseQuickAdapter<PrivilegeVo,BaseViewHolder>(R.layout.item_vip_pri_layout,model.list.toMutableList()){
            override fun convert(holder: BaseViewHolder, item: PrivilegeVo) {
                holder.setText(R.id.tvTitle,item.title)
                holder.setText(R.id.tvInfo,item.info)
                holder.setImageResource(R.id.ivIcon,item.icon)
                val position = holder.layoutPosition
                // This maps the position within the page back to the index in
                // viewModel.vipPrivilege: the second item on page 1 gives 1 + 1*2 = 3.
                val index = position + model.index*2
                holder.itemView.setOnClickDelayedListener {
                    // Any value that matches no branch below, such as a null selectMember, is
                    // skipped and never reaches the intent.
                    val params = arrayOf<Pair<String, Any?>>(
                        "index" to index,
                        "list_data" to viewModel.listData,
                        "type" to OrderTypeEnum.VIP,
                        "model" to viewModel.selectMember)
                    val extras = ArrayList<Pair<String, Any?>>()
                    extras.addAll(params)
                    val intent = Intent(context, PrivilegeDetailActivity::class.java)
                    // copy each pair into the intent with the putExtra overload matching its type
                    for ((key, value) in extras) {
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
                    // The activity is started from the popup's context, and the popup stays open.
                    context.startActivity(intent)
                }
            }

        }

    }

}
