/*
 * Builds a coupon screen with three parts: a foldable four-column grid of coupon types with
 * counts, a second grid of shortcut entries, and a vertical list of zones, each holding a
 * horizontal row of entries that open other screens. onViewCreated must fill the zone data before
 * the lists are bound. The housekeeper flag also adds to the coupon grid, and the prize flag adds
 * to one zone. onResume requests quantities from the view model, and forwardUserModel hands
 * returned counts to buildViews. updateViewStatus sets mViewModel.isBlackSvip, which textColor and
 * zone binding read. The expand control animates foldLayout's height while forwardAnimUpdate flips
 * isExpan.
 */
package com.cydario.me.ui.activity.coupon

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.R as BaselibR
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.R as CommonlibR
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.groupHousekeepBuy
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.prizeSwitch
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.me.R
import com.cydario.me.databinding.MeActivityCouponCenterBinding
import com.cydario.me.model.CardQuantityVo
import com.cydario.me.model.CouponItem
import com.cydario.me.ui.activity.LiangDetailActivity
import com.cydario.me.ui.activity.LiangDetailTeamActivity
import com.cydario.me.ui.activity.aty.MyObiActivity
import com.cydario.me.ui.activity.aty.ObiRechargeActivity
import com.cydario.me.ui.activity.bubble.BubbleStoreActivity
import com.cydario.me.ui.activity.coupon.ghouse.GroupHousekeeperCouponActivity
import com.cydario.me.ui.activity.coupon.newliang.NewLiangExchangeActivity
import com.cydario.me.ui.activity.vip.VipCenterActivity
import com.cydario.me.ui.activity.vip.VipCouponActivity
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster
import org.jetbrains.anko.startActivity

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * referencing the class.
 */
@Route(path = "/mine/Coupon")
class CouponCenterActivity : BaseVBActivity<MeActivityCouponCenterBinding, CouponViewModel>() {
    /**
     * Counted coupon grid; each entry carries a CouponType so buildViews can match server
     * quantities to it by type. Its size (11, or 12 with the housekeeper entry) feeds the row
     * count in startAnim, so adding entries also changes the expanded height.
     */
    private val couponDatas: MutableList<CouponItem> by lazy {
        mutableListOf(
            CouponItem(CouponType.EXP, "me_coupons_ico_exp", "经验值"),
            CouponItem(CouponType.EXPOSURE, "ic_coupons_ico_compositeexp", "合成经验券"),
            CouponItem(CouponType.DYNAMIC_EXPOSURE, "coupons_ico_dompositee", "拆解经验券"),
            CouponItem(CouponType.GROUP_ACTIVE, "me_coupons_ico_ative", "群活跃点"),
            CouponItem(CouponType.LIANG_USER, "me_coupons_ico_liang", "靓号广场"),
            CouponItem(CouponType.LIANG_GROUP_SERVICE, "me_coupons_ico_groupnumberservice", "群靓号服务"),
            CouponItem(CouponType.GOODS, "ic_coupons_ico_compositebill", "合成话费券"),
            CouponItem(CouponType.LIANG_GROUP, "me_coupons_ico_group_center", "群靓号"),
            CouponItem(CouponType.GROUP_EXPANSION, "me_coupons_ico_groupnumberservice", "群容量升级"),
            CouponItem(CouponType.VIP, "ic_coupons_ico_compositesvip", "合成SVIP"),
            CouponItem(CouponType.SVIP, "ic_coupons_ico_level", "购买等级卡")
        )
    }

    /**
     * Entries here have no CouponType and only a click action, so buildViews never updates them;
     * their count (3) still adds one grid row to the fold height.
     */
    private val couponCDatas: MutableList<CouponItem> by lazy {
        mutableListOf(
            CouponItem("coupons_ico_compositeexp", "合成经验券") {
                //合成经验券
                startActivity<CompositeExpCouponActivity>()
            },
            CouponItem("coupons_ico_dompositee", "拆解经验券") {
                //拆解经验券
                startActivity<DismantlingExpActivity>()
            },
            CouponItem("ic_coupons_ico_compositebill", "合成话费券") {
                //合成话费券
                startActivity<CompositePhoneBillActivity>()
            }
        )
    }
    /**
     * Starts empty and is filled in onViewCreated; the order of the add calls there is the order
     * the zones are shown in mRecyclerView2.
     */
    private val actDatas: MutableList<CouponItem> by lazy {
        mutableListOf()
    }

    override fun viewBinding() = MeActivityCouponCenterBinding.inflate(layoutInflater)

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Routes immediate posts through postDelayed with zero delay, so they share the same path as
     * delayed posts.
     */
    override fun post(runnable: Runnable) = postDelayed(runnable, 0)

    /**
     * Posts on the shared main handler with this activity as the token, so callbacks posted this
     * way can be removed together with removeCallbacksAndMessages(this).
     */
    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    override fun onResume() {
        super.onResume()
        // Called on every return to the screen, not only on creation, so counts changed in screens
        // opened from here are reloaded.
        mViewModel.couponQuantity()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Runs first so mViewModel.isBlackSvip is already set before any list is created and bound
        // with textColor.
        updateViewStatus()
        vb.llTitleBackLayout.setOnClickListener {
            //返回
            mViewModel.backClick(it)
        }
        // A zone is a CouponItem with an empty icon, a title and a child list; children of four or
        // fewer hide the scroll indicator when bound (this zone has 4).
        actDatas.add(
            CouponItem(
                "", "会员专区", mutableListOf(
                    CouponItem("coupons_ico_joinmembership", "开通会员") {
                        //开通会员
                        startActivity<VipCenterActivity>()
                    },
                    CouponItem("buy_vip_ico", "购买会员券") {
                        //购买会员券
                        startActivity<VipCouponActivity>()
                    },
                    CouponItem("ic_coupons_ico_compositesvip", "合成SVIP") {
                        //合成SVIP
                        startActivity<CompositeVipCouponActivity>()
                    },
                    CouponItem("ic_coupons_ico_level", "购买等级卡") {
                        //购买等级卡
                        startActivity<BuyCouponActivity>("type" to OrderTypeEnum.LEVEL.type)
                    }
                )
            )
        )
        // This zone has 5 children, or 6 with the housekeeper entry, so its row always shows the
        // scroll indicator.
        actDatas.add(
            CouponItem(
                "", "靓号专区", mutableListOf(
                    CouponItem("me_mall_ico_service", "靓号服务") {
                        //靓号服务
                        startActivity<LiangDetailActivity>()
                    },
                    CouponItem("me_coupons_ico_liang", "靓号广场") {
                        //靓号广场
                        startActivity<NewLiangExchangeActivity>()
                    },
                    CouponItem("me_coupons_ico_group_center", "群靓号") {
                        //群靓号
                        startActivity<NewLiangExchangeActivity>("type" to 1)
                    },
                    CouponItem("me_coupons_ico_groupnumberservice", "群靓号服务") {
                        //群靓号服务
                        startActivity<LiangDetailTeamActivity>()
                    },
                    CouponItem("me_coupons_ico_group_size", "群容量升级") {
                        //群容量升级
                        startActivity<BuyCouponActivity>(
                            "type" to OrderTypeEnum.GROUP_EXPANSION.type
                        )
                    }
                ).apply {
                    //是否群管家
                    if (groupHousekeepBuy) {
                        // Index 9 places the housekeeper coupon just before the composite SVIP
                        // entry in the 11-item grid. It must run before initCouponList so the grid
                        // adapter is built with 12 items.
                        couponDatas.add(
                            9,
                            CouponItem(
                                CouponType.GROUP_HOUSE,
                                "me_coupons_ico_group_menager",
                                "群管家券"
                            )
                        )
                        // Inserted at index 3 of this zone's row, ahead of the group number
                        // service entry.
                        add(
                            3, CouponItem("me_coupons_ico_group_h", "购买群管家券") {
                                //群管家券
                                startActivity<GroupHousekeeperCouponActivity>()
                            }
                        )
                    }
                }
            ))
        //判断是否需要奖励功能
        if (prizeSwitch) {
            // With the prize switch on, this zone has 5 entries and shows the scroll indicator;
            // the else branch builds the same zone with 4 entries, so its indicator is hidden.
            actDatas.add(
                CouponItem(
                    "", "鸥币专区", mutableListOf(
                        CouponItem("coupons_ico_coin", "我的鸥币") {
                            //我的鸥币
                            startActivity<MyObiActivity>()
                        },
                        CouponItem("coupons_ico_recharge", getString(R.string.cion_re_text)) {
                            //鸥币充值
                            startActivity<ObiRechargeActivity>()
                        },
                        CouponItem("me_mall_ico_lottery2", "鸥币抽奖") {
                            //鸥币抽奖
                            CouponCenterActivityOnViewCreatedList3()
                        },
                        CouponItem("me_coupons_ico_bubble", "个性装扮") {
                            //个性装扮
                            startActivity<BubbleStoreActivity>()
                        },
                        CouponItem("me_mall_ico_lottery", "积分活动") {
                            //积分活动
                            CouponCenterActivityOnViewCreated3()
                        },
                    )
                )
            )
        } else {
            actDatas.add(
                CouponItem(
                    "", "鸥币专区", mutableListOf(
                        CouponItem("coupons_ico_coin", "我的鸥币") {
                            //我的鸥币
                            startActivity<MyObiActivity>()
                        },
                        CouponItem("coupons_ico_recharge", getString(R.string.cion_re_text)) {
                            //鸥币充值
                            startActivity<ObiRechargeActivity>()
                        },
                        CouponItem("me_mall_ico_lottery2", "鸥币抽奖") {
                            //鸥币抽奖
                            CouponCenterActivityOnViewCreatedList3()
                        },
                        CouponItem("me_coupons_ico_bubble", "个性装扮") {
                            //个性装扮
                            startActivity<BubbleStoreActivity>()
                        }
                    )
                ))
        }
        // Added last, so this zone is shown at the bottom; it has 4 entries, so no scroll
        // indicator.
        actDatas.add(
            CouponItem(
                "", "其他专区", mutableListOf(
                    CouponItem("me_coupons_ico_exp", "购买经验券") {
                        //购买经验券
                        startActivity<BuyCouponActivity>("type" to OrderTypeEnum.EXP_CARD.type)
                    },
                    CouponItem("me_coupons_ico_ative", "购买群活跃点") {
                        //购买群活跃点
                        startActivity<BuyCouponActivity>(
                            "type" to OrderTypeEnum.GROUP_ACTIVE.type
                        )
                    },
                    CouponItem("me_coupons_ico_signin", "签到中心") {
                        //签到中心
                        CouponCenterActivityOnViewCreatedList4()
                    },
                    CouponItem("coupons_ico_exchange", "卡券兑换") {
                        //卡券兑换
                        startActivity<CouponExtCoinActivity>()
                    }
                )
            )
        )
        //展开
        vb.tvExpan.setOnClickDelayedListener {
            //展开按钮
            startAnim()
        }
        // Both the text and the arrow start the same animation; setOnClickDelayedListener is used
        // on both instead of a plain click listener.
        vb.ivExp.setOnClickDelayedListener {
            //展开图片
            startAnim()
        }
        // The counted grid draws its last line (true) while the shortcut grid below does not,
        // since both use the same four-column setup.
        initCouponList(vb.mRecyclerView, couponDatas, true)
        initCouponList(vb.mRecyclerViewC, couponCDatas, false)
        // Must come after all actDatas.add calls above, because the zone adapter is created from
        // actDatas here.
        initOtherList()
        //卡券记录
        vb.rightLayout.setOnClickDelayedListener {
            startActivity<CouponRecordActivity>()
        }
        // Observation is bound to this activity's lifecycle through LiveEventBus, so events under
        // this key are only handled while the screen is alive.
        LiveEventBus.get<Any>("CHANGE_BLACK_SVIP_SUCC").observe(this, CouponCenterObserver(this, 0))
    }


    override fun createObserver() {
        // View model state is observed with the same observer type as the event bus, constructed
        // with mode 1 instead of 0.
        mViewModel.uiState.observe(this, CouponCenterObserver(this, 1))
    }

    //更新卡券数量
    internal fun buildViews(list: List<CardQuantityVo>) {
        // For each grid item, the first quantity with a matching card type wins (break). Items
        // with no match keep their previous num, so a partial response does not zero other counts.
        couponDatas.forEach { item ->
            for (i in list.indices) {
                val vo = list[i]
                if (item.couponType?.type == vo.cardType) {
                    item.num = vo.quantity
                    break
                }
            }
        }
        // Only the counted grid is refreshed; the shortcut grid and zones hold no quantities.
        vb.mRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Recomputed on every read, so views bound after isBlackSvip becomes true get white text, and
     * earlier ones keep their old color until rebound.
     */
    internal val textColor
        get() = getKtxColor(if (mViewModel.isBlackSvip) BaselibR.color.white else CommonlibR.color.color_333333)

    private fun initCouponList(
        mRecyclerView: RecyclerView,
        datas: MutableList<CouponItem>,
        mShowLastLine: Boolean
    ) {
        // Four columns, the same divisor startAnim uses to turn item counts into rows.
        mRecyclerView.layoutManager = GridLayoutManager(this@CouponCenterActivity, 4)
        mRecyclerView.addItemDecoration(
            GridItemDecoration(
                dp2px(12),
                dp2px(6),
                getKtxColor(BaselibR.color.transparent),
                mShowLastLine
            )
        )
        // The adapter receives the RecyclerView and the activity along with the data, using the
        // same item layout as the zone rows.
        mRecyclerView.adapter =
            CouponCenterActivityInitCouponList1(datas, this@CouponCenterActivity, mRecyclerView, R.layout.item_couon_mune_layout)
    }

    private fun initOtherList() {
        vb.mRecyclerView2.layoutManager = LinearLayoutManager(this@CouponCenterActivity)
        vb.mRecyclerView2.adapter = object :
            BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.item_act_group_layout, actDatas) {
            override fun convert(holder: BaseViewHolder, item: CouponItem) {
                // Styling is applied only on the black path, and nothing resets it here, because
                // this activity only ever sets isBlackSvip to true.
                if (mViewModel.isBlackSvip) {//如果是黑金
                    val itemLayout: LinearLayout = holder.getView(R.id.itemLayout)
                    val main_line: View = holder.getView(R.id.main_line)

                    val linearP = itemLayout.layoutParams as LinearLayout.LayoutParams
                    linearP.leftMargin = dp2px(16)
                    linearP.rightMargin = dp2px(16)
                    linearP.bottomMargin = dp2px(6)
                    linearP.topMargin = dp2px(6)
                    itemLayout.layoutParams = linearP

                    itemLayout.setPadding(0, 0, 0, 0)
                    itemLayout.setBackgroundResource(R.drawable.vip_black_pri_bg)

                    main_line.setBackgroundResource(R.drawable.bg_store_classify_selected_b)
                }
                holder.getView<TextView>(R.id.tvItem).apply {
                    text = item.name
                    setTextColor(textColor)
                }
                // Zone items without a child list get a title only.
                if (item.list != null) {
                    val mRecyclerView: RecyclerView = holder.getView(R.id.mRecyclerView)

                    val parentLayout: View = holder.getView(R.id.parent_layout)

                    // Example: a zone with 4 children hides parent_layout; one with 5 shows it and
                    // gets a scroll listener tied to main_line, the same view restyled on the
                    // black path above.
                    if (item.list!!.size <= 4) {
                        parentLayout.gone()
                    } else {
                        parentLayout.visible()
                        val childLine: View = holder.getView(R.id.main_line)

                        addScrollListener(mRecyclerView, parentLayout, childLine)
                    }
                    // The child RecyclerView is reused across binds, so old child views and an
                    // earlier decoration are cleared before the new manager and adapter are set.
                    // The decoration check keeps removeItemDecorationAt from failing when there is
                    // none.
                    mRecyclerView.removeAllViews()
                    if (mRecyclerView.itemDecorationCount > 0) {
                        mRecyclerView.removeItemDecorationAt(0)
                    }

                    mRecyclerView.layoutManager =
                        LinearLayoutManager(
                            this@CouponCenterActivity,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )

                    // The child list is copied with toMutableList, so the row adapter does not
                    // share the zone's list.
                    mRecyclerView.adapter =
                        CouponCenterActivityInitOtherList1Convert1(
                            this@CouponCenterActivity,
                            R.layout.item_couon_mune_layout,
                            item.list!!.toMutableList()
                        )
                }
            }
        }
    }

    //添加滚动条监听
    private fun addScrollListener(

        mRecyclerView: RecyclerView,
        parentLayout: View,
        childLine: View
    ) {
        // The listener gets the list, the indicator container and the line view together, so it
        // can relate list scrolling to the indicator.
        mRecyclerView.addOnScrollListener(
            CouponScrollListener(
                mRecyclerView,
                parentLayout,
                childLine
            )
        )
    }

    /**
     * Read by startAnim to choose the direction and written by forwardAnimUpdate when the animated
     * height reaches the full height, so it only changes at the end of an expand or the start of a
     * collapse.
     */
    internal var isExpan = false
    /**
     * Used so the title bar and background change once when leaving the top, not on every scroll
     * event.
     */
    private var isScroll = false
    private fun startAnim() {
        val size1 = couponDatas.size
        val size2 = couponCDatas.size
        val otherH1 = if (size1 % 4 > 0) 1 else 0
        val otherH2 = if (size2 % 4 > 0) 1 else 0
        // Rows are whole rows plus one for any remainder in each grid. Example: 11 and 3 items
        // give 2+1 and 0+1, so count is 4; with 12 items it is 3+0 and 0+1, still 4.
        val count = size1 / 4 + size2 / 4 + otherH1 + otherH2
        val b = 50f
        val e = 68f
        // With count 4, currentHeight is 50 + 4 * 68 = 322.
        val currentHeight = b + count * e
        // Expanding runs e to currentHeight (68 to 322 in the example), collapsing runs the
        // reverse. The values go through dp2px in forwardAnimUpdate.
        val values = ValueAnimator.ofFloat(if (isExpan) currentHeight else e, if (isExpan) e else currentHeight)
        // The full height is boxed in a FloatRef so the listener compares each frame against the
        // same value this call computed.
        values.addUpdateListener(CouponCenterAnimListener(this, Ref.FloatRef().apply { element = currentHeight }))
        with(values) {
            setTarget(vb.foldLayout)
            duration = 500
            start()
        }

        val start = 0f
        val end = 180f
        // The arrow turns 0 to 180 on expand and 180 to 360 on collapse, ending visually where it
        // started, and runs the same 500 ms as the height animation.
        val objectAnim = ObjectAnimator.ofFloat(vb.ivExp, "rotation", if (isExpan) end else start, if (isExpan) 360f else end)
        objectAnim.duration = 500
        objectAnim.start()
    }

    internal fun updateViewStatus() {
        if (isSVipBlack()) {//如果是黑金
            // Set before the text colors below, since textColor reads this flag and would
            // otherwise still return the dark color.
            mViewModel.isBlackSvip = true

            vb.ivExp.setImageResource(R.mipmap.coupons_ico_unfold_blue_b)

            vb.tvLabel1.setTextColor(textColor)
            vb.tvLabel2.setTextColor(textColor)

            vb.tvExpan.setTextColor(getKtxColor(BaselibR.color.white))

            vb.mShadowLayoutCoupon.setBackgroundResource(R.drawable.vip_black_pri_bg)

            vb.ivTitleBack.setImageResource(BaselibR.mipmap.nav_ico_back_w)
            vb.tvTitleName.setTextColor(getKtxColor(BaselibR.color.white))
            vb.tvTitleRight.setTextColor(getKtxColor(BaselibR.color.white))

            vb.mShadowLayoutCoupon.setPadding(0, 0, 0, 0)
            // The layout params are cast to LinearLayout.LayoutParams, so mShadowLayoutCoupon must
            // stay a direct child of a LinearLayout.
            val param = vb.mShadowLayoutCoupon.layoutParams as LinearLayout.LayoutParams
            param.leftMargin = dp2px(16)
            param.rightMargin = dp2px(16)
            param.bottomMargin = dp2px(6)
            vb.mShadowLayoutCoupon.layoutParams = param


            vb.root.setBackgroundResource(R.drawable.shape_black_coupon_bg)
            // The black path hides the background image, so it installs no scroll listener; the
            // listener below exists only for the non-black look.
            vb.bgLayout.gone()
        } else {
            // Only a scroll position of exactly 0 counts as the top; every other position uses the
            // scrolled look.
            vb.mNestedScrollView.setOnScrollChangeListener { view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                if (scrollY == 0) {
                    // Resetting here lets the next scroll away from the top switch the look again.
                    isScroll = false
                    vb.bgLayout.setImageResource(CommonlibR.mipmap.nearby_bg)
                    vb.titleBar.setBackgroundColor(
                        getKtxColor(BaselibR.color.transparent)
                    )
                } else if (!isScroll) {
                    // Set on the first non-zero scroll, so later scroll events skip the image and
                    // color calls until the view is back at the top.
                    isScroll = true
                    vb.bgLayout.setImageDrawable(null)
                    vb.titleBar.setBackgroundColor(getKtxColor(BaselibR.color.white))
                }
            }
        }
    }

    companion object {
        /**
         * A frame of the fold animation: the fold takes the animated height; at the full height the state is set,
         * expanded at an expand's last frame and collapsed at a collapse's first (which start() and the first
         * animation frame both deliver, or start() alone when animations are off).
         */
        @JvmStatic
        fun forwardAnimUpdate(activity: CouponCenterActivity, collapsed: Float, heightRef: Ref.FloatRef, it: ValueAnimator) = with(activity) {
            val currentHeight = heightRef.element
            // The animated value is cut to a whole number before dp2px, so frames step in whole
            // units; the comparison below uses the untruncated value.
            val height = dp2px((it.animatedValue as Float).toInt())
            val layoutParams = vb.foldLayout.layoutParams
            layoutParams.height = height
            vb.foldLayout.layoutParams = layoutParams
            //状态在动画值等于展开高度时切换
            if (it.animatedValue as Float == currentHeight) {
                isExpan = it.animatedFraction == 1f
                vb.tvExpan.text = if (isExpan) "收起" else "展开"
                vb.tvExpan.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (isExpan) R.mipmap.coupons_ico_packup else R.mipmap.coupons_ico_unfold,
                    0
                )
            }
        }

        @JvmStatic
        fun forwardBlackSvipChange(activity: CouponCenterActivity, value: String?) = with(activity) {
            // The event value is not read; the screen is restyled only if the user is black SVIP
            // now, which cannot undo black styling.
            if (isSVipBlack()) {
                updateViewStatus()

                //专区icon颜色改变
                vb.mRecyclerView2.adapter?.notifyDataSetChanged()
            }
        }

        @JvmStatic
        fun forwardUserModel(activity: CouponCenterActivity, it: CouponViewModel.UserUiModel) = with(activity) {
            // Quantities and errors are handled independently; one state can carry both, neither,
            // or either.
            it.couponQuantity?.let { list ->
                buildViews(list)
            }
            it.showError?.let { msg ->
                toast(msg)
            }
        }
    }
}
