/*
 * Shows the given VipMember offers as a two-column grid in a bottom popup and starts payment for
 * the chosen one. The first offer is selected when the popup is created. Tapping a card stores it
 * in selectMember and redraws every card, so only one card is highlighted at a time. The confirm
 * button then reads that same field: it first requires the agreement checkbox to be ticked, then
 * builds a PayParam whose order type depends on type, opens PayDialog and closes this popup.
 */
package com.cydario.me.view

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.pay.PayDialog
import com.cydario.commonlib.uikit.model.PayParam
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.model.VipMember

class SelectLiangCouponDialog(context:Context,val list:List<VipMember>,val type:Int = 1):BottomPopupView(context) {
    /**
     * Shared by the grid's tap handler, which writes it, and the confirm button, which pays for
     * it. It stays null only when list is empty.
     */
    var selectMember:VipMember? = null
    /**
     * Holds the fragment returned by PayDialog.startPayDialog, and stays null until the user
     * confirms.
     */
    var dialogFragment: DialogFragment? = null
    override fun onCreate() {
        super.onCreate()
        // The first offer is preselected, so confirming works without a tap. With an empty list
        // nothing is selected and confirming only shows a toast.
        if (list.isNotEmpty()){
            selectMember = list[0]
        }
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvPrivacy = findViewById<AppCompatCheckBox>(R.id.tvPrivacy)
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        val tvOk = findViewById<TextView>(R.id.tvOk)
        // Only type 2 replaces the layout's title. The same check picks the order type in the
        // confirm handler.
        if (type == 2){
            tvTitle.text = "选择群靓号服务券"
        }
        // Only the text from index 6 to the end of the checkbox label becomes a clickable span.
        // Tapping it opens the web page with type "serverAgreement". The first six characters stay
        // plain.
        tvPrivacy.setSpanColor(6,tvPrivacy.text.length, click = {
            // opens the service agreement page
            val intent = Intent(context, BaseWebKitActivity::class.java)
            intent.putExtra("type", "serverAgreement")
            context.startActivity(intent)
        })
        ivClose.setOnClickListener {
            dismiss()
        }
        tvOk.setOnClickDelayedListener {
            // The agreement check runs before the selection check, so an unticked box blocks
            // payment even when an offer is selected.
            if (!tvPrivacy.isChecked){
                context.toast("请阅读并同意《海鸥靓号服务协议》")
                return@setOnClickDelayedListener
            }
            if (selectMember==null){
                context.toast("选择靓号服务券")
                return@setOnClickDelayedListener
            }
            // Type 2 maps to TEAM_LIANG_SERVICE, and any other value, including the default 1,
            // maps to LIANG_SERVICE. The price is taken from the selected offer.
            val payParam = PayParam(selectMember!!.id,if(type == 2) OrderTypeEnum.TEAM_LIANG_SERVICE else OrderTypeEnum.LIANG_SERVICE,price = selectMember!!.price)
            // The popup's context must be an AppCompatActivity, because its supportFragmentManager
            // hosts the pay dialog. This popup is dismissed right after, while the pay dialog
            // stays open.
            dialogFragment = PayDialog.startPayDialog((context as AppCompatActivity).supportFragmentManager, payParam)
            dismiss()
        }
        mRecyclerView.layoutManager = GridLayoutManager(context,2)
        mRecyclerView.addItemDecoration(GridItemDecoration(dp2px(15),dp2px(12), getKtxColor(com.cydario.baselib.R.color.transparent),false))
        // The adapter receives a mutable copy of list rather than list itself.
        mRecyclerView.adapter = object : BaseQuickAdapter<VipMember, BaseViewHolder>(R.layout.item_vip_member_layout2,list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: VipMember) {
                val tvTime = holder.getView<TextView>(R.id.tvTime)
                val tvUnit = holder.getView<TextView>(R.id.tvUnit)
                val tvMoney = holder.getView<TextView>(R.id.tvMoney)
                val tvType = holder.getView<TextView>(R.id.tvType)
                val ivSelect = holder.getView<ImageView>(R.id.ivSelect)


                tvTime.text = "${item.monthLength}个月"
                tvMoney.text = "${NumberFormatUtils.format(item.price)}"
                // Selection is matched by id rather than by reference. Every binding sets all four
                // text colours and the background in both branches, so a reused row never keeps
                // the previous look.
                if (selectMember?.id == item.id){
                    ivSelect.visible()
                    val color = getKtxColor(com.cydario.baselib.R.color.themeColor)
                    holder.itemView.setBackgroundResource(com.cydario.commonlib.R.drawable.me_boder_coin_s_drawable_8)
                    tvTime.setTextColor(color)
                    tvUnit.setTextColor(color)
                    tvMoney.setTextColor(color)
                    tvType.setTextColor(color)
                }else{
                    ivSelect.gone()
                    holder.itemView.setBackgroundResource(R.drawable.shape_border_gray_r6)
                    val color = getKtxColor(com.cydario.commonlib.R.color.color_333333)
                    tvTime.setTextColor(color)
                    tvUnit.setTextColor(color)
                    tvMoney.setTextColor(color)
                    tvType.setTextColor(color)
                }
                tvType.text = item.mark
                // The listener is set again on every bind. Redrawing all rows is needed so the
                // previously highlighted card also reverts.
                holder.itemView.setOnClickListener {
                    selectMember = item
                    notifyDataSetChanged()
                }
            }
        }
    }


    override fun getImplLayoutId(): Int = R.layout.pop_select_liang_coupon_layout
}
