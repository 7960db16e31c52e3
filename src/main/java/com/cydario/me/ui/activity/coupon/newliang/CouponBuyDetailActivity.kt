/*
 * Shows a purchase detail screen for an item described by a BuyDetailOption read from the intent
 * extra "model", and turns a tap on the buy button into a PayDialog. The companion builders fill
 * that option for coupons, personal or group IDs, or the name card, and start the screen.
 * onViewCreated fills the views and picks a buy path from the option's type. Every path ends in
 * showPayDialog, which refuses to open until the agreement checkbox is ticked. A pay-success event
 * or a successful coupon use closes the screen; the group path needs a group picked through
 * request 100 first.
 */
package com.cydario.me.ui.activity.coupon.newliang

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.model.BuyDetailOption
import com.velretia.socket.model.BuyExp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.commonlib.R
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.account as userAccount
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.pay.PayDialog
import com.cydario.commonlib.uikit.model.PayParam
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.helper.ext.callSysService
import com.cydario.me.databinding.MeActivityNewLiangDetailLayoutBinding
import com.cydario.me.model.LiangModel
import com.cydario.me.ui.viewmodule.CouponViewModel
import app.common2.HandlerPoster
import java.util.concurrent.CancellationException

/**
 * Registered under this route, but the companion builders start it with an explicit Intent
 * carrying the "model" extra.
 */
@Route(path = "/mine/CouponBuyDetail")
class CouponBuyDetailActivity : BaseTitleActivity<MeActivityNewLiangDetailLayoutBinding, CouponViewModel>() {
    /**
     * Set only by a successful group pick in onActivityResult; the group buy path forwards it to
     * buyDialog.
     */
    private var groupId: String? = null

    override fun viewBindingContent(): MeActivityNewLiangDetailLayoutBinding =
        MeActivityNewLiangDetailLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)

    /**
     * From API 33 the typed getSerializableExtra is used; older versions cast with as?, so a wrong
     * type yields null. Every use is null-safe, so a missing option leaves the layout defaults and
     * no buy listener is set.
     */
    internal val model by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("model", BuyDetailOption::class.java)
        } else {
            intent.getSerializableExtra("model") as? BuyDetailOption
        }
    }

    override fun createObserver() {
        // Any Int payload counts as success: the open pay dialog is dismissed and the screen
        // closes.
        LiveEventBus.get("PAY_SUCC_EVENT", Int::class.java).observe(this) {
            dialogFragment?.dismiss()
            finish()
        }
        mViewModel.uiState.observe(this) {
            presentUserUi(it)
        }
    }

    /**
     * The flags are checked one after another, not as alternatives, so one state can trigger
     * several branches. Loading is dismissed only by the coupon-use or error branches.
     */
    private fun presentUserUi(model1: CouponViewModel.UserUiModel) {
        model1.run {
            if (showProgress) {
                showLoading()
            }
            if (useExpCoupon) {
                dismissLoading()
                toast("使用成功")
                // Posts an empty string on this bus key so other screens can refresh after the
                // coupon is used.
                LiveEventBus.get<String>("LIANG_EXCHENG_SUCC").post("")
                finish()
            }
            model1.onlyCard?.run {
                val data = this
                // Writes the fetched price back into the option, so a later showPayDialog sends
                // this price instead of the 0.0 set by startBuyOnly.
                model?.price = data.price
                vt.tvPrice.text = "价格：¥" + NumberFormatUtils.formatNumber(data.price)
            }
            model1.showError?.run {
                dismissLoading()
                this@CouponBuyDetailActivity.toast(this)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Reset on every creation; a group pick in onActivityResult overwrites it with the chosen
        // group id.
        BaseApp.cacheTeamId = "Empty"
        model?.let {
            title = it.title
            vt.tvIdName.text = it.idName
            vt.tvExchange.setKtxVisible(!it.goneBuyBtn1)
            vt.tvBuy.text = it.buyBtnText2
            vt.tvInfo.text = it.info
            vt.cbAgreement.text = it.agreement
            vt.tvDeprecatedTitle.text = it.deprecatedTitle
            vt.tvMark.text = it.mark
            vt.tvPrice.text = "价格：¥" + NumberFormatUtils.formatNumber(it.price)
            // The line is added before the adapter copies the list at the end of this method, so
            // it shows in the list.
            if (it.give == 1) {
                val list = it.deprecatedArray
                list.add("本券可转赠好友/群聊")
            }
            // With no id, any type except ONLY_CARD is shown as unavailable, with the
            // customer-service link. The buy listeners below are still attached.
            if (it.id.isNullOrBlank() && OrderTypeEnum.ONLY_CARD != it.type) {
                //暂未开放
                vt.tvPrice.text = "价格：该靓号暂未开放，如需购买请联系客服"
                vt.tvInfo.gone()
                vt.layoutInfo.gone()
                vt.tvService.visible()
                vt.tvService.setOnClickDelayedListener(block = { _ ->
                    callSysService()
                })
            }
            // The name-card price is loaded through the view model and arrives in presentUserUi;
            // buying opens payment directly with an empty group id.
            if (OrderTypeEnum.ONLY_CARD == it.type) {
                mViewModel.onlyCard()
                vt.tvBuy.setOnClickDelayedListener(block = { _ -> showPayDialog(it.type, "") })
            } else {
                // A group purchase needs a picked group. Until request 100 returns OK, account
                // stays null and the buy button only toasts.
                if (OrderTypeEnum.TEAM_LIANG == it.type) {
                    vt.selectGroupLayout.visible()
                    vt.selectGroupLayout.setOnClickDelayedListener(block = { _ ->
                        //选择群聊
                        startActivityForResult(Intent(this, SelectMyGroupActivity::class.java), 100)
                    })
                    vt.tvBuy.setOnClickDelayedListener(block = { _ ->
                        if (account.isNullOrBlank()) {
                            toast("请选择群")
                        } else {
                            buyDialog(account.toString(), groupId)
                        }
                    })
                    setLiangCouponListener()
                } else {
                    // 显示购买按钮 开通或者升级靓号
                    if (OrderTypeEnum.LIANG == it.type) {
                        // The personal path passes the signed-in user's account from the aliased
                        // extension, not the picked-group field.
                        vt.tvBuy.setOnClickDelayedListener(block = { _ ->
                            buyDialog(userAccount)
                        })
                        setLiangCouponListener()
                    } else {
                        // Coupon types from startBuyCoupon skip the confirmation dialog and go
                        // straight to payment.
                        vt.tvBuy.setOnClickDelayedListener(block = { _ -> showPayDialog(it.type, "") })
                    }
                }
            }
        }
        vt.mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets a copy of the list, so later changes to the option's list do not reach
        // it.
        vt.mRecyclerView.adapter = CouponBuyDetailAdapter(R.layout.item_coupon_detail_info, model?.deprecatedArray?.toMutableList())
        // Only the part of the checkbox text from index 6 to its end gets the click handler. It
        // opens the web page, adding the "type" extra only when agreementType is set.
        vt.cbAgreement.setSpanColor(6, vt.cbAgreement.text.length, click = {
            startActivity(Intent(this, BaseWebKitActivity::class.java).apply {
                model?.agreementType?.let { type -> putExtra("type", type) }
            })
        })
    }

    /**
     * 购买靓号兑换券
     */
    private fun setLiangCouponListener() {
        // getSpanColor takes matching start and end arrays. Each pair here comes from indexOf, so
        // the first match of the store name and of the coupon name is highlighted.
        vt.tvExchange.setOnClickDelayedListener(block = { _ ->
            val store = getString(R.string.hou_store)
            val couponName = if (OrderTypeEnum.TEAM_LIANG == model?.type) "群靓号券" else "靓号券"
            val text = (if (OrderTypeEnum.TEAM_LIANG == model?.type) {
                "购买此群靓号兑换券后，您可以自己使用或赠送好友使用。购买成功后在「"
            } else {
                "购买靓号兑换券，您可以自己使用或赠送好友使用。购买成功后在「"
            }) + store + "」-「" + couponName + "」中查看"
            val colorStart = arrayOf(text.indexOf(store), text.indexOf(couponName))
            val colorEnd = arrayOf(text.indexOf(store) + store.length, text.indexOf(couponName) + couponName.length)
            showMessageBottomDialog(text.getSpanColor(colorStart, colorEnd), "立即购买", object : ICustomDialog {
                override fun cancel() {}

                override fun confirm() {
                    // The exchange coupon is paid for with the current option's id and price, but
                    // with the VIP_COUPON type and no group id.
                    showPayDialog(OrderTypeEnum.VIP_COUPON)
                }
            })
        })
    }

    /**
     * For account "123" and mark "888", "ID:123" and "ID:888" are highlighted. Because indexOf
     * finds the first match, an account equal to the mark gives both highlights the same start.
     */
    private fun buyDialog(account: String, groupId: String? = null) {
        val originAccount = "ID:${account}"
        val changedAccount = "ID:${model?.mark}"
        val text = if (model?.type == OrderTypeEnum.TEAM_LIANG) {
            "购买成功后将直接把您原群$originAccount" + "更换成" + changedAccount + "，原群ID将会被系统自动回收"
        } else {
            "购买成功后将直接把您当前账号$originAccount" + "更换成" + changedAccount + "，原账号ID将会被系统自动回收"
        }
        val originAccountColor = arrayOf(text.indexOf(originAccount), text.indexOf(changedAccount))
        val originAccountColorEnd =
            arrayOf(text.indexOf(originAccount) + originAccount.length, text.indexOf(changedAccount) + changedAccount.length)
        showMessageDialog(
            msg = text.getSpanColor(originAccountColor, originAccountColorEnd),
            okText = "立即购买",
            isCancel = true,
            event = object : ICustomDialog {
                override fun cancel() {}

                override fun confirm() {
                    buy(groupId)
                }
            })

    }

    /**
     * 开通群/个人靓号
     */
    private fun buy(groupId: String?) {
        // Falls back to VIP_COUPON only when the option is null.
        showPayDialog(model?.type ?: OrderTypeEnum.VIP_COUPON, groupId)
    }

    /**
     * Holds the last opened PayDialog so the pay-success observer and onDestroy can dismiss it.
     */
    private var dialogFragment: DialogFragment? = null

    internal fun showPayDialog(
        type: OrderTypeEnum,
        groupId: String? = null
    ) {
        // The toast reuses the agreement text with every "已" swapped for "请"; an option without
        // agreement text gives an empty toast.
        if (!vt.cbAgreement.isChecked) {
            toast(model?.agreement?.replace("已", "请") ?: "")
            return
        }
        // The option's price goes into PayParam, which for the name card is the value fetched by
        // the view model.
        val param = PayParam(model?.id.toString(), type, price = model?.price)
        param.groupId = groupId
        // An absent customized flag counts as false.
        param.customized = model?.customized ?: false
        dialogFragment = PayDialog.startPayDialog(supportFragmentManager, param)
    }

    /**
     * Posts from this screen are routed to the shared main handler instead of a per-activity one.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * A plain post is a postDelayed with zero delay.
     */
    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    /**
     * The activity is passed as the token, so its pending callbacks can be removed as a group with
     * removeCallbacksAndMessages(this).
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    /**
     * Only RESULT_OK for request 100 is handled; any other result leaves the current group choice
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择群
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    100 -> {
                        account = data?.getStringExtra("account")
                        groupId = data?.getStringExtra("groupId")
                        // toString turns a missing groupId into the string "null".
                        BaseApp.cacheTeamId = groupId.toString()
                        // For group name "Fans" and account "1001" the label reads
                        // "Fans(ID:1001)"; missing extras print as "null".
                        vt.tvGroupName.text = data?.getStringExtra("groupName") + "(ID:" + account + ")"
                    }
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing during teardown may throw. A CancellationException is dropped silently, and
        // other failures are logged as warnings instead of crashing.
        runCatching {
            dialogFragment?.dismiss()
            dialogFragment = null
        }.onFailure {
            if (it !is CancellationException) {
                LogUtilBase.w(it)
            }
        }
    }

    /**
     * The picked group's account; the group buy button checks it for null or blank before calling
     * buyDialog.
     */
    private var account: String? = null

    companion object {
        /**
         * GROUP_EXPANSION uses a ready-made option. Other types get their texts from the when
         * block, and anything not GROUP_ACTIVE or LEVEL falls back to the experience-coupon texts.
         */
        fun startBuyCoupon(
            context: Context,
            type: Int,
            model: BuyExp,
        ) {
            val option = if (type == OrderTypeEnum.GROUP_EXPANSION.type) {
                BuyDetailOption.getGroupExpansionOption(model)
            } else {
                BuyDetailOption().apply {
                    id = model.id.toString()
                    this.type = OrderTypeEnum.typeOfValue(type)
                    // Appends "券" only when it is missing, so "经验" becomes "经验券" and "经验券" is
                    // kept.
                    mark = if (model.mark.endsWith("券")) model.mark.toString() else "${model.mark}券"
                    when (type) {
                        OrderTypeEnum.GROUP_ACTIVE.type -> {
                            title = "群活跃点详情"
                            idName = "群活跃点券"
                            info = "增加群活跃神器"
                            deprecatedTitle = "群活跃点券使用说明"
                            deprecatedArray = arrayListOf("使用该群活跃点券后，可增加群活跃点")
                        }
                        OrderTypeEnum.LEVEL.type -> {
                            title = "等级卡详情"
                            idName = "等级卡"
                            // With other 3 and expValue 11 the range reads 3 to formatNumber(10);
                            // a null other starts the range at 1.
                            info = "仅${model.other ?: 1}-${NumberFormatUtils.formatNumber(model.expValue - 1)}级使用"
                            deprecatedTitle = "等级卡使用说明"
                            deprecatedArray = arrayListOf(
                                "使用该等级卡后，可提升至对应等级",
                                "非SVIP用户不可使用等级卡",
                                "使用账号等级必须在对应等级范围内方可使用"
                            )
                        }
                        else -> {
                            title = "经验券详情"
                            idName = "经验券"
                            info = "加快升级神器"
                            deprecatedTitle = "经验券使用说明"
                            deprecatedArray = arrayListOf("使用该经验券后，可增加等级经验值", "购买后在「海鸥商城-我的卡券-经验券」中查看")
                        }
                    }
                    // This hides the exchange-coupon button (vt.tvExchange) for coupon purchases.
                    goneBuyBtn1 = true
                    price = model.price
                    // expType 1 marks the order as customized in PayParam.
                    customized = model.expType == 1
                    give = model.give
                }
            }
            context.startActivity(Intent(context, CouponBuyDetailActivity::class.java).putExtra("model", option))
        }

        /**
         * Type 1 builds a group ID option, and any other value a personal one. Both keep the
         * exchange button and get the agreement and web page type.
         */
        fun startBuyLiang(
            context: Context,
            type: Int,
            model: LiangModel,
        ) {
            val option = BuyDetailOption().apply {
                goneBuyBtn1 = false
                id = model.id
                price = model.price
                // OrderTypeEnum decides from beautifulType whether the payment is flagged
                // customized.
                customized = OrderTypeEnum.isCustomBeautiful(model.beautifulType)
                deprecatedTitle = "靓号服务特权"
                mark = model.beautifulNumber.toString()
                if (type == 1) {
                    this.type = OrderTypeEnum.TEAM_LIANG
                    title = "群靓号详情"
                    idName = "群靓号ID"
                    info = "购买靓号后可永久使用"
                    buyBtnText1 = "购买群靓号兑换券"
                    buyBtnText2 = "购买群靓号"
                    deprecatedArray = arrayListOf(
                        "可兑换当前群靓号券群ID",
                        "可获得永久群靓号身份铭牌，群昵称高亮显示",
                        "可容纳${model.groupMaxCount}人大群",
                        "可在群推荐时展示[靓号群]尊贵标签"
                    )
                } else {
                    this.type = OrderTypeEnum.LIANG
                    title = "靓号详情"
                    idName = "靓号ID"
                    info = "购买靓号后可永久使用（赠送1年靓号服务）"
                    buyBtnText1 = "购买靓号兑换券"
                    buyBtnText2 = "购买靓号"
                    deprecatedArray = arrayListOf("点亮靓号身份铭牌", "用户昵称高亮显示", "1.3倍获取所得成长经验值")
                }
                agreement = R.string.user_vip_pool4.getString()
                // Sent as the "type" extra when the agreement link is tapped.
                agreementType = "serverAgreement"
            }
            context.startActivity(Intent(context, CouponBuyDetailActivity::class.java).putExtra("model", option))
        }

        /**
         * No id is set, but ONLY_CARD is exempt from the unavailable branch. The price starts at
         * 0.0 until the view model returns the card price.
         */
        fun startBuyOnly(context: Context) {
            val model = BuyDetailOption().apply {
                title = "唯名卡购买"
                idName = "唯名卡"
                mark = "唯名卡"
                info = "购买唯名卡后可永久使用"
                deprecatedArray = arrayListOf("使用后可设置全网唯一昵称，彰显尊贵身份")
                deprecatedTitle = "唯名卡特权"
                goneBuyBtn1 = true
                price = 0.0
                type = OrderTypeEnum.ONLY_CARD
            }
            context.startActivity(Intent(context, CouponBuyDetailActivity::class.java).putExtra("model", model))
        }
    }
}
