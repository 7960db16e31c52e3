/*
 * Shows a screen for buying coins, lists coin packages and payment modes in two grids, and pays
 * through a QR order, Alipay or WeChat. onViewCreated builds the grids and payment modes and asks
 * the view model for packages. createObserver then fills the package grid, preselects the first
 * package and stores the recharge limits. A tap on tvOpen runs showPayDialog. It checks the limits
 * and selections, builds payParam and branches on the pay type. A "PAY_SUCC_EVENT" bus event
 * refreshes the user and closes the QR dialog.
 */
package com.cydario.me.ui.activity.aty

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonObject
import com.velretia.socket.http.RequestCallback
import com.velretia.socket.model.PayMode
import com.velretia.socket.model.UserLogin
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelpay.PayReq
import com.cydario.baselib.R.color
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.formatMoney
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.aliPaySwitch
import com.cydario.commonlib.helper.ext.codeRechargeSwitch
import com.cydario.commonlib.helper.ext.money
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.callSysService
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.helper.ext.wxPaySwitch
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.webview.BaseWebKitActivity
import com.cydario.commonlib.pay.PaySucceedActivity
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.PayParam
import com.cydario.commonlib.widget.GridItemDecoration
import com.cydario.commonlib.widget.dialog.showMessageBottomDialogCancel
import com.cydario.me.R
import com.cydario.me.databinding.MeActivityNewMyObiRecordBinding
import com.cydario.me.model.ObiVo
import com.cydario.me.ui.viewmodule.ObiViewModel

/**
 * 充值鸥币
 *
 */
@Route(path = "/mine/NewMyObi")
class ObiRechargeActivity : BaseTitleActivity<MeActivityNewMyObiRecordBinding, ObiViewModel>() {

    /**
     * Rebuilt on each tap of tvOpen in showPayDialog, then read by createOrder, startCreateQr and
     * getWechatPayInfo, which send its toString() form to the server.
     */
    private var payParam: PayParam? = null

    //购买配置
    var selectMember: ObiVo? = null

    //当前付款类型
    var selectPay: PayMode? = null

    //支付类型
    private val mPayModes: MutableList<PayMode> by lazy {
        // Filled once by initPayMode, so its order is the order of the payment grid.
        mutableListOf()
    }

    /**
     * Evaluated on first access and not replaced by the user updates observed in createObserver,
     * so the grade checks use this snapshot.
     */
    private val user: UserLogin? by lazy { loginUserInfo() }
    /**
     * Holds the coin packages; its list is replaced by setNewInstance each time uiState carries
     * rechargeObi.
     */
    private val adapter = CoinAdapter(this, R.layout.item_obi_config_layout)
    /**
     * Kept so the payment success event can dismiss the QR dialog opened by startCreateQr.
     */
    private var dialogFragment: DialogFragment? = null

    //当前限制等级
    private var rechargeGrade = 0

    //当前限制Vip
    private var rechargeVipGrade = 0

    /**
     * Inflates the screen layout into the base activity's contentLayout and attaches it there.
     */
    override fun viewBindingContent() =
        MeActivityNewMyObiRecordBinding.inflate(layoutInflater, vb.contentLayout, true)

    /**
     * Tints the status bar with the theme color; the false and 0.2f arguments go to setStatusColor
     * as given.
     */
    override fun setStatus() {
        setStatusColor(color.themeColor, false, 0.2f)
    }

    /**
     * Sets up the title and grids, then the payment modes, then starts the package load. The click
     * listeners are set last.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.cion_re_text))
        setRightActionBar(label = "鸥币明细")
        setTitleThemeColor(color.themeColor, color.white)

        // Shows the cached balance until a user update from the view model replaces it.
        vt.tvMyObi.text = money.formatMoney().toString()
        vt.mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        vt.mRecyclerView.addItemDecoration(
            GridItemDecoration(
                dp2px(12),
                dp2px(15),
                getKtxColor(color.transparent), false
            )
        )
        //获取支付
        initPayMode()
        //充值规则
        vt.tvPrivacy.setSpanColor(
            6, vt.tvPrivacy.text.length, getKtxColor(color.themeColor),
            {
                // Only characters from index 6 to the end of tvPrivacy are colored and clickable,
                // and the click opens the web page with type "rechargeRule".
                startActivity(
                    Intent(
                        this@ObiRechargeActivity,
                        BaseWebKitActivity::class.java
                    ).putExtra("type", "rechargeRule")
                )
            }
        )

        //加载数据
        mViewModel.rechargeObi()
        //提交
        vt.tvOpen.setOnClickDelayedListener {
            // Every purchase attempt goes through showPayDialog, which may stop early with a
            // dialog or toast.
            showPayDialog()
        }

        vt.tvHelper.setOnClickDelayedListener {
            // Opens the same web activity as the rule link, with type "rechargeProblem".
            startActivity(
                Intent(
                    this@ObiRechargeActivity,
                    BaseWebKitActivity::class.java
                ).putExtra("type", "rechargeProblem")
            )
        }
    }

    /**
     * 创建支付
     *
     */
    private fun createOrder() {
        // The loading indicator is cleared in both callbacks.
        showLoading()
        NIMClient.createOrderNo(payParam!!.toString(), object : RequestCallback<JsonObject> {
            override fun onSuccess(result: JsonObject) {
                dismissLoading()
                // A response without "orderNo" is dropped with no message to the user.
                if (result.has("orderNo")) {
                    startCreateQr(result.get("orderNo").asString)
                }
            }

            override fun onFailed(error: Int, msg: String) {
                toast(msg)
                dismissLoading()
            }

        })
    }

    /**
     * 跳转二维码支付页面
     *
     * @param orderNo
     */
    private fun startCreateQr(orderNo: String) {
        // The order number and price go to the routed dialog as strings; a price of 6.0 is passed
        // as "6.0", and 0.0 is used if payParam is null.
        dialogFragment =
            ARouter.getInstance().build("/me/createPayQr")
                .withString("content", orderNo)
                .withString("money", (payParam?.price ?: 0.0).toString())
                .navigation() as DialogFragment
        dialogFragment?.show(supportFragmentManager, "PAY_QR_DIALOG")
    }

    /**
     * 创建支付方式
     *
     */
    private fun initPayMode() {
        // Each switch adds one mode, and the type codes set here drive the branches later: 1 is
        // WeChat, 3 is Alipay and 0 is the QR order.
        if (wxPaySwitch) {
            mPayModes.add(PayMode(1, "微信支付", mipmap.ico_wechatpay))
        }
        if (aliPaySwitch) {
            mPayModes.add(PayMode(3, "支付宝支付", mipmap.ico_alipay))
        }
        if (codeRechargeSwitch) {
            mPayModes.add(PayMode(0, "二维码支付", mipmap.qr_alipay))
        }
        // The coin package adapter is attached here as well, before the packages have loaded.
        vt.mRecyclerView.adapter = adapter
        vt.mRecyclerViewPay.layoutManager = GridLayoutManager(this, 2)
        vt.mRecyclerViewPay.addItemDecoration(
            GridItemDecoration(
                dp2px(12),
                dp2px(15),
                getKtxColor(color.transparent), false
            )
        )
        // The first enabled mode is preselected. The order is WeChat, Alipay, then QR. If all
        // three switches are off the list is empty and nothing is preselected.
        selectPay = mPayModes.firstOrNull()
        vt.mRecyclerViewPay.adapter = PayModeAdapter(this, R.layout.item_obi_pay_mode_layout, mPayModes)
    }

    /**
     * Confirm calls callSysService and cancel does nothing; this callback is used for the
     * low-grade dialog.
     */
    private fun contactServiceFirst(): ICustomDialog = object : ICustomDialog {
        override fun confirm() = callSysService()
        override fun cancel() {}
    }

    /**
     * Same behavior as contactServiceFirst, used for the low-VIP dialog.
     */
    private fun contactServiceSecond(): ICustomDialog = object : ICustomDialog {
        override fun confirm() = callSysService()
        override fun cancel() {}
    }

    /**
     * 显示支付
     *
     */
    private fun showPayDialog() {
        // With no logged-in user both limit checks are skipped.
        user?.let { userLogin ->
            //如果有等级限制
            if (rechargeGrade > 0) {
                // A limit of 0 means no limit; with rechargeGrade 3 a user of grade 2 sees the
                // dialog and the purchase stops.
                if (userLogin.grade < rechargeGrade) {
                    showMessageBottomDialogCancel(
                        "当前用户等级过低，禁止充值鸥币服务，详情联系在线客服。",
                        "联系客服",
                        contactServiceFirst(),
                        cancelText = "我知道了"
                    )
                    return
                }
            }

            if (rechargeVipGrade > 0) {
                if (userLogin.vipGrade < rechargeVipGrade) {
                    showMessageBottomDialogCancel(
                        "当前用户VIP等级过低，禁止充值鸥币服务，详情联系在线客服。",
                        "联系客服",
                        contactServiceSecond(),
                        cancelText = "我知道了"
                    )
                    return
                }
            }
        }

        // Both selections are checked only after the limit checks pass.
        if (selectMember == null) {
            toast("请选择购买的鸥币")
            return
        }
        if (selectPay == null) {
            toast("请选择支付方式")
            return
        }
        // The package id and price come from the selected package, and the pay type comes from the
        // selected mode.
        payParam = PayParam(
            selectMember!!.id, OrderTypeEnum.COIN,
            selectPay!!.type,
            price = selectMember!!.price
        )
        payParam?.isDiscount = false
        payParam?.customized = true
        // Type 0 creates a QR order; any other type, here 1 or 3, requests payment info from the
        // server.
        if (selectPay!!.type == 0) {
            createOrder()
        } else {
            getWechatPayInfo()
        }
    }

    /**
     * Serves both WeChat and Alipay. The response is routed by payParam.payType.
     */
    private fun getWechatPayInfo() {
        if (payParam == null) {
            toast("参数错误")
            return
        }
        showLoading()
        NIMClient.payInfo(
            payParam!!.toString(),
            payParam?.payType ?: 1,
            object : RequestCallback<JsonObject> {
                // Loading stays visible here; wechatPay dismisses it, and for Alipay mHandler does
                // once the SDK returns.
                override fun onSuccess(result: JsonObject) {
                    if (payParam?.payType == 3) {
                        alipayPay(result)
                    } else {
                        wechatPay(result)
                    }
                }

                override fun onFailed(error: Int, msg: String) {
                    toast(msg)
                    dismissLoading()
                }

            })
    }

    /**
     * Bound to the main looper so the Alipay result, produced on a worker thread, is handled on
     * the UI thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            dismissLoading()
            when (msg.what) {
                1 -> {
                    // The object is the map returned by PayTask.payV2 in alipayPay, sent with what
                    // = 1.
                    val payResult: Map<String, String> = msg.obj as Map<String, String>
                    var resultStatus: String? = null
                    var result: String? = null
                    // Picks out the "resultStatus" and "result" entries by key; "memo" is matched
                    // but ignored.
                    for (key: String in payResult.keys) {

                        if (TextUtils.equals(key, "resultStatus")) {
                            resultStatus = payResult[key]
                        } else if (TextUtils.equals(key, "result")) {
                            result = payResult[key]
                        } else if (TextUtils.equals(key, "memo")) {

                        }

                    }

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //更新 通知成功页面
                        LiveEventBus.get<Int>("PAY_SUCC_EVENT").post(1)
                        // The event is posted before the success screen opens, so this screen
                        // refreshes the user and closes any QR dialog.
                        startActivity(Intent(this@ObiRechargeActivity, PaySucceedActivity::class.java))
                    } else {
                        // 支付失败
                        toast("支付失败")
                    }
                }
            }
        }
    }

    /**
     * 支付宝支付
     * @param orderInfo
     */
    private fun alipayPay(orderInfo: JsonObject) {
        // The server response must carry the signed Alipay order string under "orderInfo".
        val orderStr = orderInfo.get("orderInfo").asString
        // payV2 blocks while the Alipay UI runs, so it is called off the main thread and its
        // result is handed to mHandler.
        Thread {
            val result = PayTask(this).payV2(orderStr, true)
            val message = Message()
            message.what = 1
            message.obj = result
            mHandler.sendMessage(message)
        }.start()
    }

    /**
     * 微信支付
     * @param orderInfo
     */
    private fun wechatPay(orderInfo: JsonObject) {
        // Each field accepts more than one key spelling from the server; the first spelling found
        // wins.
        val req = PayReq()
        try {
            if (orderInfo.has("appid")) {
                req.appId = orderInfo.get("appid").asString
            } else {
                req.appId = orderInfo.get("appId").asString
            }
            if (orderInfo.has("mchId")) {
                req.partnerId = orderInfo.get("mchId").asString
            } else {
                req.partnerId = orderInfo.get("partnerid").asString
            }
            // WeChat app payments use this fixed package value rather than one from the server.
            req.packageValue = "Sign=WXPay"
            if (orderInfo.has("noncestr")) {
                req.nonceStr = orderInfo.get("noncestr").asString
            } else {
                req.nonceStr = orderInfo.get("nonceStr").asString
            }
            if (orderInfo.has("timestamp")) {
                req.timeStamp = orderInfo.get("timestamp").asString
            } else {
                req.timeStamp = orderInfo.get("timeStamp").asString
            }
            if (orderInfo.has("sign")) {
                req.sign = orderInfo.get("sign").asString
            } else {
                req.sign = orderInfo.get("signType").asString
            }
            if (orderInfo.has("prepayId")) {
                req.prepayId = orderInfo.get("prepayId").asString
            } else if (orderInfo.has("prepayid")) {
                req.prepayId = orderInfo.get("prepayid").asString
            } else {
                req.prepayId = orderInfo.get("prepay_id").asString
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtilBase.w(e)
        }
        // Runs even when a field lookup threw, so the request is sent with only the fields set
        // before the exception.
        AppConfig.wxApi.sendReq(req)
        dismissLoading()
    }


    /**
     * The event observer works for QR, WeChat and Alipay payments, since all of them may post
     * "PAY_SUCC_EVENT".
     */
    override fun createObserver() {
        LiveEventBus.get("PAY_SUCC_EVENT", Int::class.java).observe(this) {
            //更新用户信息
            mViewModel.getUser()
            // Null when no QR dialog was opened, in which case nothing is dismissed.
            dialogFragment?.dismiss()
        }
        mViewModel.uiState.observe(this) {
            it.apply {
                it.rechargeObi?.let { rechargeVo ->
                    selectMember = rechargeVo.coinConfigList[0]
                    adapter.setNewInstance(rechargeVo.coinConfigList.toMutableList())
                    // These limits are read by showPayDialog on the next purchase tap.
                    rechargeGrade = rechargeVo.rechargeGrade
                    rechargeVipGrade = rechargeVo.rechargeVipGrade
                    // Refreshes the total so it matches the preselected package.
                    updateCountPrice()
                }
                it.user?.let { userLogin ->
                    vt.tvMyObi.text = userLogin.coinNum.formatMoney().toString()
                }
                it.showError?.let { error -> toast(error) }
            }
        }
    }

    /**
     * Shows the selected package's price, or 0.0 when none is selected, formatted by formatMoney.
     */
    internal fun updateCountPrice() {
        vt.tvMoney.text = (selectMember?.price ?: 0.0).formatMoney().toString()
    }

    /**
     * The right action bar label opens the coin record screen.
     */
    override fun onRightClickListener(view: View) {
        startActivity(Intent(this, ObiRecordActivity::class.java))
    }

}
