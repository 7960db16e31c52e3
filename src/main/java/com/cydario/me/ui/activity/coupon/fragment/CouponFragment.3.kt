package com.cydario.me.ui.activity.coupon.fragment

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.dip2px
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.commonlib.widget.dialog.OnBottomDialogListener
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.main.R
import com.cydario.me.databinding.LiangCouponListBottomBinding
import com.cydario.me.ui.activity.aty.NewLotteryActivity
import com.cydario.me.ui.activity.coupon.BuyCouponActivity
import com.cydario.me.ui.activity.coupon.BuyTaskCouponActivity
import com.cydario.me.ui.activity.coupon.ghouse.GroupHousekeeperCouponActivity
import com.cydario.me.ui.activity.coupon.newliang.CouponBuyDetailActivity
import com.cydario.me.ui.activity.vip.VipCouponActivity
import com.cydario.me.ui.viewmodule.CouponViewModel

/**
 * Reached through this route path. The arguments must carry "type" as a CouponType. A missing
 * "state" reads as 0, which is the usable list.
 */
@Route(path = "/mine/couponList")
class CouponFragment : BaseRecyclerFragment<UserCoupon, CouponViewModel>(), OnRefreshLoadMoreListener {

    /**
     * Action for the footer's use button. It stays null for any type and state pair not matched
     * below, so the button then does nothing.
     */
    private var click: (() -> Unit)? = null

    private var emptyText: String? = null
    private var optionText: String = "暂无可使用的券"

    private val adapter = CouponFragmentAdapter()

    private var footer: LiangCouponListBottomBinding? = null

    override fun buildViews() {
        setAdapter(adapter)
        setOnItemClick { position -> onItemClick(getPositionItem(position)) }
        // Inflated only once, so calling buildViews again does not add a second footer. It starts
        // hidden, and only the usable GROUP_ACTIVE list shows it.
        if (footer == null) {
            footer = LiangCouponListBottomBinding.inflate(layoutInflater)
            // 60 dp is converted to pixels for the footer height.
            addFooter(footer!!.rootLayout, 60.dip2px())
            footer?.rootLayout?.gone()
        }
        // Pick the empty-list action for the current coupon type
        arguments?.let {
            mViewModel.state = it.getInt("state")
            // The cast throws if "type" is absent, because the result is cast to a non-null
            // CouponType.
            mViewModel.type = it.getSerializable("type") as CouponType
            // Every branch applies only to state 0. Other states keep the default option text and
            // a null click.
            if (mViewModel.type == CouponType.EXP && mViewModel.state == 0) {
                emptyText = "暂无可使用的经验券，可点击下方‘鸥币抽奖’按钮获得经验券"
                optionText = "鸥币抽奖"
                click = {
                    activity?.let {
                        startActivity(Intent(it, NewLotteryActivity::class.java))
                    }
                }
            } else if (CouponType.isVip(mViewModel.type) && mViewModel.state == 0) {
                optionText = "立即购买"
                click = {
                    activity?.let {
                        startActivity(Intent(it, VipCouponActivity::class.java))
                    }
                }
            } else if (mViewModel.type == CouponType.ONLY && mViewModel.state == 0) {
                optionText = "购买唯名卡"
                click = {
                    CouponBuyDetailActivity.startBuyOnly(requireContext())
                }
            }else if (mViewModel.type == CouponType.GROUP_HOUSE && mViewModel.state == 0) {
                optionText = "购买群管家券"
                click = {
                    activity?.let {
                        startActivity(Intent(it, GroupHousekeeperCouponActivity::class.java))
                    }
                }
            } else if (mViewModel.type == CouponType.GROUP_ACTIVE && mViewModel.state == 0) {
                optionText = "购买群活跃点券"
                click = {
                    activity?.let {
                        val intent = Intent(it, BuyCouponActivity::class.java)
                        intent.putExtra("type", OrderTypeEnum.GROUP_ACTIVE.type)
                        startActivity(intent)
                    }
                }
                footer?.groupActiveLayout?.visible()
                footer?.rootLayout?.visible()
            }  else if (mViewModel.type == CouponType.GROUP_EXPANSION && mViewModel.state == 0) {
                optionText = "购买群容量升级卡"
                click = {
                    activity?.let {
                        val intent = Intent(it, BuyCouponActivity::class.java)
                        intent.putExtra("type", OrderTypeEnum.GROUP_EXPANSION.type)
                        startActivity(intent)
                    }
                }
            } else if (mViewModel.type == CouponType.LEVEL && mViewModel.state == 0) {
                optionText = "购买等级卡"
                click = {
                    activity?.let {
                        val intent = Intent(it, BuyCouponActivity::class.java)
                        intent.putExtra("type", OrderTypeEnum.LEVEL.type)
                        startActivity(intent)
                    }
                }
            } else if(mViewModel.type == CouponType.TASK && mViewModel.state==0){
                optionText = "去获取"
                click = {
                    activity?.let {
                        startActivity(Intent(it, BuyTaskCouponActivity::class.java))
                    }
                }
            } else if((mViewModel.type == CouponType.CHANGE_BIND || mViewModel.type == CouponType.UNBIND) && mViewModel.state== 0){
                optionText = "去抽奖"
                click = {
                    activity?.let {
                        startActivity(Intent(it, NewLotteryActivity::class.java))
                    }
                }
            }
        }
        footer?.selectAllBox?.setOnClickListener { mViewModel.selectAll() }
        footer?.deleteText?.setOnClickDelayedListener {
            context?.let {
                it.showMessageBottomDialog(
                    "您确定要删除选择的券吗？",
                    getString(R.string.determine),
                    object : OnBottomDialogListener {
                        override fun onConfirm() {
                            // Deletes the ids collected in delIds. Cancelling only closes the
                            // dialog.
                            mViewModel.delCoupon(mViewModel.delIds)
                        }

                        override fun onCancel() {

                        }
                    })
            }
        }
        footer?.batchText?.setOnClickListener { mViewModel.setBatchMode(true) }
        footer?.cancelText?.setOnClickListener { mViewModel.setBatchMode(false) }
        footer?.useText?.setOnClickListener { click?.invoke() }
    }

    private fun onItemClick(item: UserCoupon) {
        // State 0 opens the use flow for the tapped coupon. State 1 rewires the footer action. Any
        // other state toggles the item's selection.
        if (mViewModel.state == 0) {
            when (mViewModel.type) {
                CouponType.GROUP_ACTIVE -> {
                    ARouter.getInstance().build(RoutePath.MINE_USE).withInt("id", item.userCardId).navigation()
                }
                CouponType.GROUP_HOUSE,CouponType.UNBIND, CouponType.VALUE,
                CouponType.CHANGE_BIND,CouponType.TASK -> {
                    // A coupon without a target is ignored.
                    if (item.target.isEmpty()) return
                    val context = activity ?: return

                    // Known link patterns are rewritten to class names on the item itself, so
                    // Class.forName below can resolve them.
                    if(item.target.contains("ssjy")){//拿搜索链接对比，先把固定的赋值
                        item.target = "com.sunofbeaches.SupplySearchActivity"
                    }else if(item.target.contains("wmt.app")){//拿官方链接对比，先把固定的赋值
                        item.target = "com.cydario.me.ui.activity.website.WebCenterDetailActivity"
                    }else if (item.target.contains("/photo/MyPhotoActivity")){
                        item.target = "com.cydario.mws.ui.activity.MyPhotoActivity"
                    }
                    var targetActivity: Class<*>? = null
                    try {
                        // Resolves the target as an activity class by its full name.
                        targetActivity = Class.forName(item.target)

                    } catch (e: ClassNotFoundException) {
                        // An unknown class falls back to BusinessActivity. If friend deduction is
                        // allowed, it routes to the use page by card id instead.
                        targetActivity = BusinessActivity::class.java
                        if (item.isAllowFriendDeduction) {
                            targetActivity = null
                            ARouter.getInstance().build(RoutePath.MINE_USE).withInt("id", item.userCardId).navigation()
                        }
                    } catch (e: Exception) {
                    }
                    // The activity is started directly only when a class resolved and the type is
                    // GROUP_CARD. Every other case goes to the use page by card id.
                    if (targetActivity == null || CouponType.GROUP_CARD != mViewModel.type) {
                        ARouter.getInstance().build(RoutePath.MINE_USE).withInt("id", item.userCardId).navigation()
                    } else {
                        val intent = Intent(context, targetActivity)
                        // The message list is opened for a result with a fixed fragment type and
                        // the COUPON_USE action.
                        if (item.target == MessageList::class.java.name) {
                            intent.putExtra("fragmentType", 7)
                            intent.action = "COUPON_USE"
                            startActivityForResult(intent, 0x101)
                        } else if (item.target == CouponGroupListActivity::class.java.name) {
                            // The card id is passed under "type" to the group list.
                            intent.putExtra("type", item.userCardId)
                            intent.take<Activity> {
                                startActivityForResult(intent, 0x100)
                            }
                        } else {
                            intent.take<Activity>()
                        }
                    }
                }
                else -> {
                    // Other types open the use page only when friend deduction is allowed.
                    if (item.isAllowFriendDeduction) ARouter.getInstance().build(RoutePath.MINE_USE).withInt("id", item.userCardId).navigation()
                }
            }
        } else if(mViewModel.state == 1){
            // In state 1, the label and the action both depend on whether the type is EXP.
            optionText  = if(mViewModel.type==CouponType.EXP) "鸥币抽奖" else "立即购买"
            click = {
                optionText = if(mViewModel.type==CouponType.EXP) "立即购买" else "立即购买"
                if(mViewModel.type==CouponType.EXP){
                    CouponBuyDetailActivity.startBuyCard(requireContext())//购买切换页面
                }else {
                    activity?.let {
                        it.startActivity(Intent(it, NewLotteryActivity::class.java))
                    }
                }
            }
        }else {
            mViewModel.changeItem(item)
        }

    }


}
