/*
 * Shows the purchasable cards for one order type and opens a purchase detail screen for the card
 * the user taps. The type comes from the launching intent and defaults to experience cards. It
 * decides the item layout, the icon, the header texts, whether a level range line is filled, and
 * whether the list is linear or a two-column grid. onViewCreated sets up the list and buttons,
 * then asks the view model for the card config for that type. createObserver copies each delivered
 * card list into the list the adapter shows.
 */
package com.cydario.me.ui.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.CommonUtils2
import app.common2.HandlerPoster
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.model.BuyExp
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.databinding.MeActivityBuyExpCouponLayoutBinding
import com.cydario.me.ui.activity.coupon.newliang.CouponBuyDetailActivity
import com.cydario.me.ui.activity.vip.BuyRecordActivity
import com.cydario.me.ui.viewmodule.CouponViewModel

/**
 * 购买经验卡
 */
class BuyCouponActivity : BaseVBActivity<MeActivityBuyExpCouponLayoutBinding, CouponViewModel>() {

    /**
     * Read once, on first use; if the extra is absent the screen behaves as the experience card
     * type.
     */
    private val type by lazy { intent.getIntExtra("type", OrderTypeEnum.EXP_CARD.type) }

    /**
     * The adapter is built on this same list instance, so the observer's clear/addAll change the
     * adapter's data directly and must be followed by a notify.
     */
    private val listData = mutableListOf<BuyExp>()

    private val adapter by lazy {
        // getItemLayout runs only when the adapter is first created, so the item layout is fixed
        // for the activity's lifetime.
        object : BaseQuickAdapter<BuyExp, BaseViewHolder>(getItemLayout(), listData) {
            override fun convert(holder: BaseViewHolder, item: BuyExp) {
                val tvNumber = holder.getView<TextView>(R.id.tvNumber)
                val tvMoney = holder.getView<TextView>(R.id.tvMoney)
                val ivIcon = holder.getView<ImageView>(R.id.ivIcon)

                //计算级别
                if (type == OrderTypeEnum.LEVEL.type) {
                    // Only the level card item fills this view. For example, other = 3 and
                    // expValue = 10 gives the range 3 to 9; a null other starts the range at 1.
                    val tvInfo = holder.getView<TextView>(R.id.tvInfo)
                    //等级提升卡计算
                    tvInfo.text =
                        "仅${item.other ?: 1}-" + NumberFormatUtils.format(item.expValue - 1) + "级使用"
                }
                tvNumber.text = "${item.mark}"
                CommonUtils2.setConcatenatedText(
                    "¥",
                    NumberFormatUtils.format(item.price),
                    tvMoney
                )
                // Every type not listed here, including the experience card type, gets the
                // experience icon.
                when (type) {
                    OrderTypeEnum.GROUP_ACTIVE.type -> {
                        //群活跃卡
                        ivIcon.setImageResource(R.mipmap.me_buy_active_icon)
                    }

                    OrderTypeEnum.GROUP_EXPANSION.type -> {
                        //群扩容卡
                        ivIcon.setImageResource(com.cydario.commonlib.R.mipmap.me_coupon_unused15)
                    }

                    OrderTypeEnum.LEVEL.type -> {
                        //等级提升卡
                        ivIcon.setImageResource(com.cydario.commonlib.R.mipmap.me_coupon_unused16)
                    }

                    else -> {
                        ivIcon.setImageResource(R.mipmap.me_buy_exp_icon)
                    }
                }
            }
        }
    }

    private fun getItemLayout(): Int {
        // Must stay in step with the layout manager choice in onViewCreated, so expansion-style
        // rows always go into the linear list.
        return if (type == OrderTypeEnum.GROUP_EXPANSION.type || type == OrderTypeEnum.LEVEL.type) R.layout.me_item_buy_expansion_layout else R.layout.me_item_buy_exp_layout
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { model ->
            with(model) {
                // A null expCard leaves the shown list unchanged, while an empty list clears it.
                expCard?.let {
                    listData.clear()
                    listData.addAll(it)
                    adapter.notifyDataSetChanged()
                }
                // Any emission that carries showError shows it as a toast, whether or not it also
                // carries cards.
                showError?.let { toast(it) }
            }
        }
    }


    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun getLayoutId() = R.layout.me_activity_buy_exp_coupon_layout
    override fun onViewCreated(savedInstanceState: Bundle?) {

        vb.llTitleBackLayout.setOnClickDelayedListener { finish() }
        vb.rightLayout.setOnClickDelayedListener {
            startActivity(Intent(this, BuyRecordActivity::class.java).putExtra("type", type))
        }
        // Group expansion and level cards use a single-column list; every other type uses a
        // two-column grid with transparent 12dp and 15dp spacing.
        if (type == OrderTypeEnum.GROUP_EXPANSION.type || type == OrderTypeEnum.LEVEL.type) {
            //使用线性布局
            vb.mRecyclerView.layoutManager = LinearLayoutManager(this)
        } else {
            vb.mRecyclerView.addItemDecoration(
                GridItemDecoration(
                    dp2px(12),
                    dp2px(15),
                    getKtxColor(com.cydario.baselib.R.color.transparent),
                    false
                )
            )
            vb.mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        }

        vb.mRecyclerView.setHasFixedSize(true)
        vb.mRecyclerView.adapter = adapter
        // The position can index listData directly because listData is the adapter's own data
        // list.
        adapter.setOnItemClickListener { _, _, position ->
            val buyExp = listData[position]
            // Passes the current type along with the tapped card, so the detail screen sees the
            // same order type as this list.
            CouponBuyDetailActivity.startBuyCoupon(this, type, buyExp)
        }
        when (type) {
            OrderTypeEnum.GROUP_ACTIVE.type -> {
                vb.tvLable1.text = "购买群活跃点 让群排名更靠前"
                vb.tvLable2.text = "群活跃点神器 让你在群榜单中脱颖而出"
                vb.tvLable3.text = "请选择群活跃点券"
            }

            OrderTypeEnum.GROUP_EXPANSION.type -> {
                vb.tvLable1.text = "购买群容量升级卡 提升群人数"
                vb.tvLable2.text = "群容量升级卡神器 让你的群容纳更多人"
                vb.tvLable3.text = "请选择群容量升级卡券"
            }

            OrderTypeEnum.LEVEL.type -> {
                vb.tvLable1.text = "购买等级卡 升级不用等"
                vb.tvLable2.text = "等级升级神器 助力速达登顶"
                vb.tvLable3.text = "请选择购买的等级卡券"
            }

            else -> {
                vb.tvLable1.text = "购买经验券 升级快人一步"
                vb.tvLable2.text = "加快升级神器 让你在排行榜中脱颖而出"
                vb.tvLable3.text = "请选择购买经验"
            }
        }
        // Requested last, after the adapter is attached, so the observer's results fill a list
        // that is already on screen.
        mViewModel.buCardConfig(type)
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun viewBinding(): MeActivityBuyExpCouponLayoutBinding =
        MeActivityBuyExpCouponLayoutBinding.inflate(layoutInflater)
}
