/*
 * Bottom-sheet dialog that lets the user pick a quantity, a coupon and a payment method, then
 * starts a QR-code order, a WeChat Pay request or an Alipay payment for the PayParam passed in its
 * arguments. onActivityCreated reads the PayParam and keeps its price as the unit price. When
 * discounts are allowed it fetches quantity tiers and user coupons, and each fetch result and each
 * quantity change runs calculateCouponCount, which rebuilds the coupon list, picks the best
 * automatic discount and hands it to selectCouponBuild to rewrite the price. The shared state is
 * buyNum, par, priceOld and payParam, which is changed in place and later sent as the order body.
 * The pay button calls createOrder for payType 0 and getWechatPayInfo otherwise, and the dialog
 * dismisses itself once the payment flow is handed off.
 */
package com.cydario.commonlib.pay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velretia.socket.http.RequestCallback
import com.lxj.xpopup.core.PopupInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.databinding.PopPayLayoutBinding
import com.cydario.commonlib.helper.formatRoundUp
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDrawable
import com.cydario.commonlib.helper.ext.aliPaySwitch
import com.cydario.commonlib.helper.ext.blackDiamondDiscount
import com.cydario.commonlib.helper.ext.blackDiamondGroupHouseDiscount
import com.cydario.commonlib.helper.ext.codeRechargeSwitch
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.wxPaySwitch
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.logger.LogUtilBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.uikit.http.NIMClient
import com.cydario.commonlib.uikit.model.DiscountCoupon
import com.cydario.commonlib.uikit.model.PayParam
import com.cydario.commonlib.uikit.model.UserCoupon
import java.util.concurrent.CancellationException

/**
 * Handles clicks on its own views through onClick; vb exists only from onCreateView on, so every
 * vb access assumes the view has been created.
 */
class PayDialog : DialogFragment(), View.OnClickListener {


    /**
     * Assigned in initDialog on every onStart; alipayPay reads it, which is safe only because
     * payment starts after the dialog is shown.
     */
    internal lateinit var mContext: FragmentActivity
    private lateinit var vb: PopPayLayoutBinding
    private var payParam: PayParam? = null

    /**
     * Unit price before any discount. The total is always recomputed from this value, never from
     * payParam.price, which selectCouponBuild overwrites with the discounted total.
     */
    private var priceOld = 0.0
    /**
     * Price multiplier, coupon parValue / 10; 1.0 means full price, e.g. an 8.5 coupon gives 0.85.
     */
    private var par = 1.0

    /**
     * Best automatic discount chosen by calculateCouponCount: a quantity tier (getMode -1) or the
     * member discount (getMode -2).
     */
    private var discount: UserCoupon? = null
    private var selectCoupon: UserCoupon? = null
    /**
     * Quantity tiers from NIMClient.discount; stays null until that request succeeds, so no tier
     * is offered before then.
     */
    private var listDiscount: List<DiscountCoupon>? = null

    internal val loadingDialog by lazy { requireContext().createLoading() }

    /**
     * Upper bound on buyNum, enforced by the text watcher; raised to 500 for VIP_COUPON orders.
     */
    private var maxNum = 99
    private var buyNum = 1

    /**
     * Coupons owned by the user from voucherNoPage; listData is rebuilt from this and the tiers on
     * every recalculation and is what the selector shows.
     */
    private val listUserCoupon = mutableListOf<UserCoupon>()
    private val listData = mutableListOf<UserCoupon>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        vb.tvPay.setOnClickListener(this)
        vb.ivClose.setOnClickListener(this)
        vb.wechatLayout.setOnClickListener(this)
        vb.alipayLayout.setOnClickListener(this)
        setPayLayout()
        vb.couponLayout.setOnClickListener(this)
        vb.btnDecrease.setOnClickListener(this)
        vb.btnIncrease.setOnClickListener(this)
        vb.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(value: Editable?) {
                try {
                    // Blank, zero or negative input becomes 1. setText re-enters afterTextChanged,
                    // but "1" passes this check, so the nested call stops after one pass.
                    if (value.isNullOrBlank() || value.toString().toInt() <= 0) {
                        buyNum = 1
                        vb.etAmount.setText("1")
                        vb.etAmount.setSelection(1)
                        return
                    }
                    // toInt throws for non-digits or overflow, e.g. "9999999999", and the catch
                    // below resets the quantity to 1.
                    buyNum = value.toString().toInt()
                    // Clamp example: typing 150 with maxNum 99 sets buyNum to 99 and rewrites the
                    // text to "99".
                    if (buyNum > maxNum) {
                        buyNum = maxNum
                        vb.etAmount.setText(maxNum.toString())
                        vb.etAmount.setSelection(maxNum.toString().length)
                        return
                    }
                    vb.etAmount.setSelection(buyNum.toString().length)
                } catch (c: Exception) {
                    buyNum = 1
                    vb.etAmount.setText("1")
                    vb.etAmount.setSelection(1)
                } finally {
                    // finally runs even after the return branches. An applied tier coupon is
                    // dropped because it may not match the new quantity, then the list and price
                    // are recalculated.
                    if (discount != null && discount!!.getMode == -1) {
                        clearDis()
                    }
                    calculateCouponCount()
                }
            }

        })

        arguments?.let {
            // The cast needs the "model" argument that startPayDialog puts; without it this
            // throws.
            payParam = it.getSerializable("model") as PayParam
            vb.tvPrice.text = "¥${formatRoundUp(payParam?.price ?: 0.0)}"
            payParam?.apply {
                // VIP and VIP_COUPON orders get the VIP pay-button style; customized orders of
                // other types hide the coupon row.
                val order = OrderTypeEnum.typeOfValue(orderType)
                if (order == OrderTypeEnum.VIP || order == OrderTypeEnum.VIP_COUPON) {
                    vb.tvPay.setBackgroundResource(R.drawable.shape_vip_open_btn_bg)
                    vb.tvPay.setTextColor(getKtxColor(R.color.color_5e2c11))
                    if (order == OrderTypeEnum.VIP_COUPON) {
                        maxNum = 500
                    }
                } else if (isCustomized()) {
                    vb.couponLayout.gone()
                }
                priceOld = price ?: 0.0
                // Only these order types show the quantity controls; for the rest buyNum stays at
                // 1 unless the text changes.
                if (order == OrderTypeEnum.VIP_COUPON
                    || order == OrderTypeEnum.LIANG_SERVICE
                    || order == OrderTypeEnum.TEAM_LIANG_SERVICE
                    || order == OrderTypeEnum.ONLY_CARD
                    || order == OrderTypeEnum.GROUP_HOSE
                    || order == OrderTypeEnum.EXP_CARD
                    || order == OrderTypeEnum.GROUP_ACTIVE
                    || order == OrderTypeEnum.GROUP_RECOMMEND
                    || order == OrderTypeEnum.LEVEL
                    || order == OrderTypeEnum.TASK
                    || order == OrderTypeEnum.GROUP_EXPANSION
                ) {
                    vb.amountLayout.visible()
                }
                // Tiers and user coupons are fetched only when the order allows discounts; the
                // member discount below needs no request and is applied at once.
                if (canDiscount()) {
                    getDiscount()
                }
                if (!isCustomized() && isSVipBlack()) {
                    calculateCouponCount()
                }
            }
        }

    }

    /**
     * Resets the selection and multiplier but not payParam.discount or price; selectCouponBuild,
     * called right after in calculateCouponCount, sets those.
     */
    private fun clearDis() {
        par = 1.0
        selectCoupon = null
        payParam?.cardVoucherId = null
    }

    /**
     * isDiscount false is used after the user clears a choice in the selector, so the list is
     * rebuilt but no coupon is applied.
     */
    private fun calculateCouponCount(isDiscount: Boolean = true) {
        // Network callbacks can arrive after the dialog is detached or the activity is closing;
        // returning here keeps them from touching views.
        if (context == null) return
        val safeActivity = context as? AppCompatActivity
        if (safeActivity != null && (safeActivity.isFinishing || safeActivity.isDestroyed)) return
        listData.clear()
        discount = null
        listDiscount?.let {
            for (item in it) {
                // A tier matches when minNum < buyNum and (maxNum is 0, meaning no cap, or maxNum
                // >= buyNum). With buyNum 5, a tier of 3..10 matches, while one with minNum 5 is
                // skipped.
                if ((item.maxNum < buyNum && item.maxNum != 0) || (item.minNum >= buyNum)) {
                    continue
                } else {
                    // The first matching tier wins, so the server's list order decides between
                    // overlapping tiers.
                    discount = UserCoupon(
                        0, 0, 0, item.id,
                        "${formatRoundUp(item.discount)}折优惠券",
                        item.discount,
                        -1, // -1-不可共用折扣券
                        0
                    )
                    break;
                }
            }
            discount?.let {
                listData.add(discount!!)
                vb.couponLayout.isClickable = true
            }
        }
        // User coupons are offered only for a single-unit purchase.
        if (buyNum == 1) {
            listData.addAll(listUserCoupon)
        }

        clearDis()
        if (!isCustomized() && isSVipBlack()) {
            var str: String
            // Group-house orders use their own member rate; a value outside 1..10 becomes "10",
            // which fails the check below, so no member coupon is added.
            if (payParam != null && payParam!!.orderType == OrderTypeEnum.GROUP_HOSE.type) {
                val t1 = blackDiamondGroupHouseDiscount.toFloat()
                str = if (t1 in 1f..10f) {
                    "$t1"
                } else {
                    "10"
                }
            } else {
                str = blackDiamondDiscount
            }
            // Only a rate strictly between 0 and 10 is a discount, e.g. "8" means pay 80%.
            if (str.toFloat() < 10f && str.toFloat() > 0f) {
                val zkq = UserCoupon(
                    0, 0, 0, "",
                    "${str}折优惠券",
                    str.toDouble(),
                    -2,
                    0
                )
                // Keeps the tier coupon at index 0 and puts the member coupon after it, ahead of
                // any user coupons.
                if (discount != null) {
                    listData.add(1, zkq)
                } else {
                    listData.add(0, zkq)
                }
                //计算最优折扣券
                if (discount != null && zkq.parValue < (discount?.parValue ?: 0.0)) {
                    discount = zkq
                } else if (discount == null) {
                    discount = zkq
                }
            }


        }

        if (isDiscount) {
            selectCouponBuild(discount)
        } else {
            selectCouponBuild(null)
        }

        // par < 1 means selectCouponBuild already wrote the coupon's mark into tvCoupon; only when
        // no discount is applied does the label show the coupon count or the empty state.
        if (par >= 1) {
            if (listData.isNotEmpty()) {
                vb.couponLayout.isClickable = true
                val str = listData.size.let { "${it}张优惠券可用" }
                vb.tvCoupon.text = str
                vb.tvCoupon.setTextColor(
                    getKtxColor(
                        com.cydario.baselib.R.color.white
                    )
                )

                vb.tvCoupon.setBackgroundResource(R.drawable.coupon_bg_drawble)
            } else {
                vb.tvCoupon.text = "暂无可用"
                vb.tvCoupon.background = null
                vb.couponLayout.isClickable = false
                vb.tvCoupon.setTextColor(getKtxColor(R.color.color_999999))
            }
        }
    }

    private fun canDiscount(): Boolean {
        return payParam?.isDiscount ?: false
    }

    private fun isCustomized(): Boolean {
        return this.payParam?.customized ?: false
    }

    private fun selectCoupon() {
        AppUtils.hideInputMethod2(requireActivity(), vb.etAmount)
        val popupInfo = PopupInfo()
        popupInfo.a = true
        popupInfo.b = true
        popupInfo.c = true
        popupInfo.d = false
        popupInfo.e = null
        popupInfo.f = null
        popupInfo.g = null
        popupInfo.k = false
        popupInfo.l = true
        popupInfo.m = null
        popupInfo.n = true
        popupInfo.q = true
        popupInfo.s = true
        popupInfo.t = false
        popupInfo.u = false
        popupInfo.v = false
        popupInfo.w = -0x1
        popupInfo.x = false
        popupInfo.r = true
        requireActivity().let {
            // A returned UserCoupon is applied as is; any other value rebuilds the list with no
            // automatic coupon, leaving the full price for the quantity.
            SelectCouponDialog(
                it, listData,
                selectCoupon,
                object : BaseCallBack {
                    override fun callBack(value: Any) {
                        if (value is UserCoupon)
                            selectCouponBuild(value)
                        else
                            calculateCouponCount(false)
                    }

                }
            ).let {
                it.popupInfo = popupInfo
                it.show()
            }
        }
    }

    /**
     * 选择了优惠券 对价格进行设置
     */
    private fun selectCouponBuild(coupon: UserCoupon?) {
        // A null coupon restores the full price; otherwise the coupon is recorded, shown in
        // tvCoupon and turned into the multiplier.
        try {
            if (coupon == null) {
                payParam?.cardVoucherId = null
                payParam?.discount = null
                par = 1.0
            } else {
                selectCoupon = coupon
                if (coupon.getMode == -1 || coupon.getMode == -2) {//通用折扣券不传 选中默认减折扣券
                    payParam?.discount = coupon.parValue
                } else {
                    payParam?.discount = null
                }
                // Tier coupons send the tier id and member coupons send "", while user coupons
                // send their own id with discount cleared.
                payParam?.cardVoucherId = coupon.id
                vb.tvCoupon.text = coupon.mark
                vb.tvCoupon.setTextColor(getKtxColor(R.color.color_ff3333))
                vb.tvCoupon.background = null
                par = coupon.parValue / 10f
            }
            // Example: priceOld 30.0, buyNum 2 and par 0.85 give a total of 51.0, which is both
            // sent in payParam and shown.
            payParam?.price = (priceOld * buyNum) * par
            vb.tvPrice.text = "¥ ${formatRoundUp(payParam?.price ?: 0.0)}"
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvPay -> {
                // payType 0 is the QR-code order; 1 (WeChat) and 3 (Alipay) both go through
                // getWechatPayInfo, which branches on payType.
                if (payParam?.payType == 0) {
                    createOrder()
                } else {
                    getWechatPayInfo()
                }
            }

            R.id.ivClose -> {
                dismiss()
            }

            R.id.couponLayout -> {
                selectCoupon()
            }

            R.id.wechatLayout -> {//选择微信支付
                payParam?.payType = 1
                vb.ivWeChat.setImageResource(R.mipmap.common_ico_select_press)
                vb.ivAlipay.setImageResource(R.mipmap.common_ico_select_default)
                vb.ivQrPay.setImageResource(R.mipmap.common_ico_select_default)
            }

            R.id.alipayLayout -> {//选择支付宝支付
                payParam?.payType = 3
                vb.ivWeChat.setImageResource(R.mipmap.common_ico_select_default)
                vb.ivQrPay.setImageResource(R.mipmap.common_ico_select_default)
                vb.ivAlipay.setImageResource(R.mipmap.common_ico_select_press)
            }

            R.id.qrPayLayout -> {//选择扫码充值
                payParam?.payType = 0
                vb.ivWeChat.setImageResource(R.mipmap.common_ico_select_default)
                vb.ivAlipay.setImageResource(R.mipmap.common_ico_select_default)
                vb.ivQrPay.setImageResource(R.mipmap.common_ico_select_press)
            }

            R.id.btnDecrease -> {
                if (buyNum > 1) {
                    buyNum -= 1
                    vb.etAmount.setText(buyNum.toString())
                }
            }

            // No bound here; setText triggers the watcher, which clamps the quantity to maxNum.
            R.id.btnIncrease -> {
                buyNum += 1
                vb.etAmount.setText(buyNum.toString())
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window feature must be requested before the dialog gets its content, which happens
        // after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        vb = PopPayLayoutBinding.inflate(layoutInflater, container, false)
        return vb.root
    }

    override fun onStart() {
        // Animations are set before super.onStart because DialogFragment shows its dialog there.
        dialog?.window?.setWindowAnimations(R.style.BaseBottomAnimStyle)
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(getKtxColor(com.cydario.baselib.R.color.transparent)))
        initDialog()
    }

    /**
     * 初始化弹窗属性
     */
    private fun initDialog() {
        mContext = requireActivity()

        // getIdentifier returns 0 when no such id exists.
        val dividerId = context?.resources?.getIdentifier("android:id/titleDivider", null, null)
        if (dividerId != null) {
            dialog?.findViewById<View>(dividerId)?.setBackgroundColor(Color.TRANSPARENT)
        }
        val window = dialog?.window
        val layoutParams = window?.attributes
        // The background is set several times; the shape drawable set later is the one that
        // remains.
        window?.setBackgroundDrawable(ColorDrawable(0))
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setWindowAnimations(R.style.BaseBottomAnimStyle)
        dialog?.window?.setBackgroundDrawable(getKtxDrawable(R.drawable.shape_share_dialog_bg))
        // The edited attributes are applied only when assigned back to the window.
        window?.attributes = layoutParams

    }


    /**
     * The two requests run independently; whichever returns first, each success rebuilds the list
     * from both sources.
     */
    private fun getDiscount() {
        NIMClient.discount(object : RequestCallback<List<DiscountCoupon>> {
            override fun onSuccess(result: List<DiscountCoupon>) {
                listDiscount = result
                calculateCouponCount()
            }

            override fun onFailed(code: Int, errorMsg: String) {

            }
        })

        NIMClient.voucherNoPage(hashMapOf("type" to "7"),
            object : RequestCallback<JsonObject> {
                override fun onSuccess(result: JsonObject) {
                    // Only code 0 is parsed; otherwise the previous user coupons are kept.
                    if (result["code"].asInt == 0) {
                        val jsonArray = result["data"].asJsonArray
                        val listType = object : TypeToken<List<UserCoupon>>() {}.type
                        val list: List<UserCoupon> = appGson.fromJson(jsonArray, listType)
                        listUserCoupon.clear()
                        listUserCoupon.addAll(list)
                        calculateCouponCount()
                    }
                }

                override fun onFailed(code: Int, errorMsg: String) {
                    // The error is shown only while the host activity is still live.
                    val safeActivity = context as? AppCompatActivity
                    if (safeActivity != null && (!(safeActivity.isFinishing || safeActivity.isDestroyed))) {
                        safeActivity.toast(errorMsg)
                        loadingDialog.dismiss()
                    }
                }
            })


    }

    @Suppress("DEPRECATION")
    private fun setPayLayout() {
        if (wxPaySwitch) {
            vb.wechatLayout.setOnClickListener(this)
            vb.wechatLayout.visible()
        }
        if (aliPaySwitch) {
            vb.alipayLayout.setOnClickListener(this)
            vb.alipayLayout.visible()
        }
        if (codeRechargeSwitch) {
            vb.qrPayLayout.setOnClickListener(this)
            vb.qrPayLayout.visible()
        }

    }

    /**
     * 创建订单号
     */
    private fun createOrder() {
        // The loading dialog is shown before validation; network failures dismiss it in onFailed.
        loadingDialog.show()
        if (buyNum <= 0) {
            toast("购买数量错误")
            return
        }
        if (payParam == null) {
            toast("参数错误")
            return
        }
        payParam?.buyNum = buyNum
        // The body is payParam's toString() text, carrying the buyNum and coupon fields set above.
        NIMClient.createOrderNo(payParam!!.toString(), object : RequestCallback<JsonObject> {
            override fun onSuccess(result: JsonObject) {
                loadingDialog.dismiss()
                if (result.has("orderNo")) {
                    val orderNo = result["orderNo"].asString
                    startCreateQr(orderNo)
                }
                // Runs after startCreateQr, so the QR dialog is shown while this fragment still
                // has its parentFragmentManager.
                dismiss()
            }

            override fun onFailed(code: Int, errorMsg: String) {
                context?.toast(errorMsg)
                loadingDialog.dismiss()
            }
        })

    }

    /**
     * ARouter returns the route's destination instance; the cast fails if that route does not
     * resolve to a DialogFragment.
     */
    private fun startCreateQr(orderNo: String) {
        (ARouter.getInstance().build("/me/createPayQr").withString("content", orderNo)
            .withString("money", formatRoundUp(payParam?.price ?: 0.0).toString())
            .navigation() as DialogFragment).show(
            parentFragmentManager, "PAY_QR_DIALOG")
    }

    /**
     * 获取微信订单号
     */
    private fun getWechatPayInfo() {
        // Despite its name this requests payment data for both WeChat and Alipay, sending the
        // current payType.
        if (buyNum <= 0) {
            toast("购买数量错误")
            return
        }
        if (payParam == null) {
            toast("参数错误")
            return
        }
        payParam?.buyNum = buyNum
        loadingDialog.show()
        // payType falls back to 1 when payParam has none.
        NIMClient.payInfo(payParam!!.toString(), payParam?.payType ?: 1,
            object : RequestCallback<JsonObject> {
                override fun onSuccess(result: JsonObject) {
                    if (payParam?.payType == 3) {//支付宝支付
                        alipayPay(result)
                    } else {//微信支付
                        wechatPay(result)
                    }
                    // The dialog closes once the result is handed to a payment SDK.
                    dismiss()
                }

                override fun onFailed(code: Int, errorMsg: String) {
                    toast(errorMsg)
                    loadingDialog.dismiss()
                }
            })

    }

    /**
     * 支付宝支付
     */
    private fun alipayPay(obj: JsonObject) {
        // Without orderInfo there is nothing to pass to Alipay, so the flow stops and the loading
        // dialog is closed.
        if (!obj.has("orderInfo")) {
            toast("支付参数异常")
            loadingDialog.dismiss()
            return
        }
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main thread, in the
        // activity's scope: the dialog is dismissed at hand-off. Its result is posted to mHandler.
        mContext.runInLifeCycleIO {
            val result = PayTask(mContext).payV2(obj["orderInfo"].asString, true)
            mHandler.obtainMessage(1, result).sendToTarget()
        }
    }


    /**
     * 微信支付
     */
    private fun wechatPay(orderInfo: JsonObject) {
        // Each field accepts alternate key spellings from the server. A missing key throws, the
        // error is logged, and sendReq still runs with the fields set so far.
        val req = PayReq()
        try {
            if (orderInfo.has("appid")) {
                req.appId = orderInfo["appid"].asString
            } else {
                req.appId = orderInfo["appId"].asString
            }

            if (orderInfo.has("mchId")) {
                req.partnerId = orderInfo["mchId"].asString
            } else {
                req.partnerId = orderInfo["partnerid"].asString   /*商家的id*/
            }
            // Fixed package value expected by the WeChat app-pay request, not taken from the
            // server response.
            req.packageValue = "Sign=WXPay"
            if (orderInfo.has("noncestr")) {
                req.nonceStr = orderInfo["noncestr"].asString
            } else {
                req.nonceStr = orderInfo["nonceStr"].asString
            }
            if (orderInfo.has("timestamp")) {
                req.timeStamp = orderInfo["timestamp"].asString
            } else {
                req.timeStamp = orderInfo["timeStamp"].asString
            }
            if (orderInfo.has("sign")) {
                req.sign = orderInfo["sign"].asString
            } else {
                req.sign = orderInfo["signType"].asString
            }
            if (orderInfo.has("prepayId")) {
                req.prepayId = orderInfo["prepayId"].asString
            } else if (orderInfo.has("prepayid")) {
                req.prepayId = orderInfo["prepayid"].asString             /*预支付码*/
            } else {
                req.prepayId = orderInfo["prepay_id"].asString             /*预支付码*/
            }
        } catch (e: Throwable) {
            if (e !is CancellationException) LogUtilBase.w(e)
        }

        // The WeChat result arrives outside this dialog, through the SDK's callback.
        AppConfig.wxApi.sendReq(req)
        loadingDialog.dismiss()
    }

    companion object {
        /**
         * Puts the PayParam under "model", the key onActivityCreated reads, shows the dialog with
         * tag PAY_DIALOG and returns it to the caller.
         */
        fun startPayDialog(
            mFragmentManager: FragmentManager,
            param: PayParam
        ): PayDialog {
            val payDialog = PayDialog()
            val bundle = Bundle()
            bundle.putSerializable("model", param)
            payDialog.arguments = bundle;
            payDialog.show(mFragmentManager, "PAY_DIALOG")
            return payDialog
        }
    }

    /**
     * Bound to the main looper, so the Alipay result sent from the IO coroutine is handled on the
     * UI thread.
     */
    internal val mHandler = PayHandler(this, Looper.getMainLooper())

}
