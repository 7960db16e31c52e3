/*
 * Screen for buying an automatic-task plan. onViewCreated sets up two two-column grids and asks
 * CouponViewModel for the plans with autoTaskCard(). createObserver receives the result through
 * uiState, fills the plan grid, selects the first plan and shows the expiration time. Tapping a
 * plan changes selectMember, and the buy button sends that plan to a PayDialog. The dialog is kept
 * so that onDestroy can dismiss it.
 */
package com.cydario.me.ui.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.pay.PayDialog
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.PayParam
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR
import com.cydario.me.databinding.ActivityBuyTaskLayoutBinding
import com.cydario.me.model.AutoTaskVo
import com.cydario.me.model.PrivilegeVo
import com.cydario.me.ui.activity.vip.BuyRecordActivity
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * Registered with ARouter under this path, so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/mine/taskBuy")
class BuyTaskCouponActivity : BaseVBActivity<ActivityBuyTaskLayoutBinding,CouponViewModel>() {
    /**
     * Holds the last PayDialog opened by the buy button; it stays null until the first purchase
     * attempt.
     */
    private var dialogFragment: PayDialog? = null
    /**
     * Currently chosen plan: set to the first plan when data arrives and replaced on tap. convert
     * reads it to pick the border, and the buy button reads it; while it is null the buy tap does
     * nothing.
     */
    private var selectMember:AutoTaskVo?=null
    private val adapter = object :
        BaseQuickAdapter<AutoTaskVo, BaseViewHolder>(R.layout.item_vip_member_layout) {
        override fun convert(holder: BaseViewHolder, item: AutoTaskVo) {
            val tvTime: TextView = holder.getView(R.id.tvTime)
            val tvInfo: TextView = holder.getView(R.id.tvInfo)
            val tvMoney: TextView = holder.getView(R.id.tvMoney)
            val ivSvip: ImageView = holder.getView(R.id.ivSvip)
            val bgLayout: RelativeLayout = holder.getView(R.id.tvBgLayout)
            tvTime.text = item.mark
            tvInfo.text = item.tips
            tvMoney.text = NumberFormatUtils.formatMoney(item.price).toString()
            // Matching is by id, not by object identity, so a plan in a reloaded list is still
            // highlighted if its id equals the selected one.
            if (selectMember?.id == item.id) {
                bgLayout.setBackgroundResource(R.drawable.me_vip_boder_drawable_8)
            } else {
                bgLayout.setBackgroundResource(R.drawable.me_balck_boder_drawable_8)
            }
            ivSvip.gone()
            // Tapping an item makes it the selected plan and redraws the highlight
            holder.itemView.setOnClickListener {
                selectMember = item
                // Every item must be rebound, because only convert sets the border; without this
                // the previously chosen item would keep its highlight.
                notifyDataSetChanged()
            }
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            // One state can carry loading, data and error at once; each part is handled on its
            // own, in that order.
            uiState.observe(this@BuyTaskCouponActivity) {
                val isShowLoading = it.showProgress
                if (isShowLoading) {
                    this@BuyTaskCouponActivity.showLoading() // the screen's (the view model's own would post showProgress again)
                }
                val accessListVo = it.autoTaskCard
                if (accessListVo != null) {
                    dismissLoading()
                    // An empty list leaves both the previous selection and the adapter contents
                    // unchanged; only the loading indicator is dismissed.
                    if(accessListVo.list.isNotEmpty()){
                        // The default selection is the first plan, so it is highlighted as soon as
                        // the list is bound.
                        selectMember=accessListVo.list[0]
                        adapter.setNewInstance(accessListVo.list.toMutableList())
                    }
                    // Formatted with the "yyyy.MM.dd HH:mm" pattern plus a fixed suffix; when
                    // expirationTime is null, tvTime keeps whatever text it already had.
                    accessListVo.expirationTime?.let {
                        vb.tvTime.text = DateUtils.dateString(
                            it.toLong(),
                            "yyyy.MM.dd HH:mm"
                        ) + "到期"
                    }
                }
                val isShowError = it.showError
                // A non-null error message closes the loading indicator and is shown as a toast.
                if (isShowError != null) {
                    dismissLoading()
                    toast(isShowError)
                }

            }
        }
    }

    /**
     * Supplies the shared main-thread handler from HandlerPoster to the base activity.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the pay dialog does not outlive this screen.
        dialogFragment?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.tvLeft.setOnClickListener {
            this.finish()
        }
        vb.tvRight.setOnClickListener {
            val intent = Intent(this, BuyRecordActivity::class.java)
            // The cast selects the putExtra(String, Serializable) overload, so the record screen
            // receives the enum value under "type".
            intent.putExtra("type", OrderTypeEnum.TASK as Serializable)
            startActivity(intent)
        }
        // Plans are laid out two per row, with 6dp and 12dp spacing drawn in a transparent colour.
        val gridLayoutManager = GridLayoutManager(this, 2)
        vb.mRecyclerView.layoutManager = gridLayoutManager
        vb.mRecyclerView.addItemDecoration(
            GridItemDecoration(
                SmartUtil.dp2px(6f),
                SmartUtil.dp2px(12f),
                getKtxColor(BaseR.color.transparent),
                false
            )
        )
        vb.mRecyclerView.adapter = adapter

        // The second grid shows privileges only; it never changes selection or takes part in
        // payment.
        val gridLayoutManagerVip = GridLayoutManager(this, 2)
        vb.mRecyclerViewPR.layoutManager = gridLayoutManagerVip
        vb.mRecyclerViewPR.addItemDecoration(
            GridItemDecoration(
                SmartUtil.dp2px(6f),
                SmartUtil.dp2px(12f),
                getKtxColor(BaseR.color.transparent),
                false
            )
        )
        // Eight fixed entries, each made of an icon resource, a title and a description; they are
        // built locally and never reloaded.
        val list= mutableListOf(
            PrivilegeVo(
                R.mipmap.task_member_ico1,
                "自动签到得经验",
                "自动签到领取2倍经验值"
            ),
            PrivilegeVo(
                R.mipmap.task_member_ico2,
                "自动看广告",
                "自动每日看广告得经验"
            ),
            PrivilegeVo(
                R.mipmap.task_member_ico3,
                "自动看广告得靓号服务",
                "自动每日看广告"
            ),
            PrivilegeVo(
                R.mipmap.task_member_ico4,
                "自动看广告得会员",
                "自动每日看广告"
            ),
            PrivilegeVo(
                R.mipmap.task_member_ico5,
                "自动看广告得解绑卡",
                "自动每日看广告"
            ),
            PrivilegeVo(
                R.mipmap.task_member_ico6,
                "自动签到得积分",
                "自动每日签到领取对应积分"
            ),
            PrivilegeVo(
                R.mipmap.task_member_ico7,
                "自动看广告得积分",
                "自动每日签到领取积分"
            ),
            PrivilegeVo(
                R.mipmap.task_member_ico8,
                "自动打卡",
                "报名打卡瓜分积分后自动打卡 与众不同"
            )
        )
        // Every privilege item gets the same background, text colours and hidden badge; only the
        // icon and the texts differ.
        vb.mRecyclerViewPR.adapter = object :
            BaseQuickAdapter<PrivilegeVo, BaseViewHolder>(
                R.layout.item_vip_pri_layout,
                list
            ) {
            override fun convert(holder: BaseViewHolder, item: PrivilegeVo) {
                val contentLayout: RelativeLayout = holder.getView(R.id.contentLayout)
                val tvTitle: TextView = holder.getView(R.id.tvTitle)
                val tvInfo: TextView = holder.getView(R.id.tvInfo)
                val ivSvip: ImageView = holder.getView(R.id.ivSvip)
                val ivIcon: ImageView = holder.getView(R.id.ivIcon)
                tvTitle.text = item.title
                tvInfo.text = item.info
                contentLayout.setBackgroundResource(R.drawable.shape_vip_pr_bg)
                ivIcon.setImageResource(item.icon)
                tvTitle.setTextColor(getKtxColor(CommonR.color.color_333333))
                tvInfo.setTextColor(getKtxColor(R.color.color_ae9686))
                ivSvip.invisible()
            }
        }
        // The request is made after both adapters are attached, so the state delivered to the
        // observer finds the plan adapter ready.
        mViewModel.autoTaskCard()
        vb.tvExchange.doClick {
            // Any open CouponListActivity is closed before the coupon list is routed to with
            // CouponType.TASK, and this screen then finishes as well.
            KtxManager.finishActivity(CouponListActivity::class.java)
            ARouter.getInstance()
                .build("/mine/couponList").withSerializable("type", CouponType.TASK).navigation()
            finish()
        }
        vb.tvBuy.doClick{
            // With no selected plan the tap is ignored.
            selectMember?.let {
                // The plan id, the TASK order type and the plan price form the payment request
                // handed to PayDialog.
                PayParam(it.id, OrderTypeEnum.TASK, price = it.price).also {
                    dialogFragment = PayDialog.startPayDialog(supportFragmentManager, it)
                }

            }

        }
    }

    /**
     * The base activity inflates the screen layout through this binding; vb refers to it.
     */
    override fun viewBinding(): ActivityBuyTaskLayoutBinding =
        ActivityBuyTaskLayoutBinding.inflate(layoutInflater)
}
