/*
 * Collects shipping details for a coupon passed in the launching intent, checks them, and opens a
 * confirmation popup that shares this screen's view model. The coupon is read lazily from the
 * "model" extra. The region comes from a picker started for a result with request code 100, and
 * its reply overwrites the "region" entry in the shared map. Each submit fills that map and passes
 * it to the popup. The view model's uiState then drives the loading indicator and error toasts; on
 * success it posts an event and closes both the exchange screen and this one.
 */
package com.cydario.me.ui.activity.coupon

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.common2.HandlerPoster
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.isMobileNo
import com.cydario.commonlib.R.color
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.uikit.model.UserCoupon
import com.cydario.me.databinding.ActivityCommitAddressLayoutBinding
import com.cydario.me.ui.activity.SelectAddressActivity
import com.cydario.me.ui.viewmodule.CouponViewModel
import com.cydario.me.view.ConfirmAddrssPopup
import java.util.HashMap
import java.util.Locale

class CommitAddressActivity : BaseTitleActivity<ActivityCommitAddressLayoutBinding, CouponViewModel>() {
    /**
     * Uses the typed getSerializableExtra on API 33 and later, and a safe cast before that. A
     * missing extra, or one that is not a UserCoupon, gives null, and onViewCreated then finishes
     * the screen.
     */
    private val model: UserCoupon? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getSerializableExtra("model", UserCoupon::class.java)
        else {
            intent.getSerializableExtra("model") as? UserCoupon
        }
    }
    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The early return matters because the later lines dereference model with !!, and the
        // click listeners are only attached once this check passes.
        if (model == null) {
            finish()
            return
        }
        setTitle("填写收货信息")
        // isPhone is false when the lowercased mark contains either keyword. For example, a mark
        // of "Smart WATCH 3" lowercases to "smart watch 3", which gives false.
        isPhone = !model!!.mark.lowercase(Locale.getDefault()).contains("手表") && !model!!.mark.lowercase(Locale.getDefault()).contains("watch")

        // Only the first character of each title (span 0 to 1) is drawn in color_ff3333.
        vt.title1.text = vt.title1.text.toString().getSpanColor(0, 1, getKtxColor(color.color_ff3333))
        vt.title2.text = vt.title2.text.toString().getSpanColor(0, 1, getKtxColor(color.color_ff3333))
        vt.title3.text = vt.title3.text.toString().getSpanColor(0, 1, getKtxColor(color.color_ff3333))
        vt.title4.text = vt.title4.text.toString().getSpanColor(0, 1, getKtxColor(color.color_ff3333))
        vt.tvConfirm.setOnClickListener(this::onSubmitClick)
        vt.tvAddress.setOnClickListener(this::openSelectAddress)
    }

    /**
     * The same instance is reused across submits, so each key keeps its latest value.
     * onActivityResult can write "region" here before any submit happens.
     */
    private val map = HashMap<String, String>()
    override fun createObserver() {
        mViewModel.uiState.observe(this, this::onUiStateChanged)
    }

    /**
     * These checks are independent rather than else-branches. A state with both showProgress and
     * showError set shows the loader and then dismisses it.
     */
    private fun onUiStateChanged(model: CouponViewModel.UserUiModel) {
        if (model.showProgress) showLoading()
        if (model.productCoupon) {
            dismissLoading()
            toast("提交成功")
            // Posts an empty string on this channel for other observers. The exchange screen is
            // closed through KtxManager before this activity finishes.
            LiveEventBus.get<String>("LIANG_EXCHENG_SUCC").post("")
            KtxManager.finishActivity(ExchangeGoodsActivity::class.java)
            finish()
        }
        model.showError?.let {
            dismissLoading()
            toast(it)
        }
    }

    private var isPhone : Boolean = true

    private fun onSubmitClick(v: View) {
        val name = vt.etName.text.toString()
        val phone = vt.etPhone.text.toString()
        val address = vt.tvAddress.text.toString()
        val addressDetail = vt.etAddressDetail.text.toString()
        val iColor = vt.etColor.text.toString()
        // Checks run in order and stop at the first failure, so each tap shows at most one toast.
        // The color field is not checked and may be empty.
        if(name.isBlank()) {
            toast("请填写收货人")
            return
        }
        if(phone.isBlank()) {
            toast("请填写手机号")
            return
        }
        if(phone.isBlank() || !phone.isMobileNo()) {
            toast("手机号格式有误")
            return
        }
        if(address.isNullOrBlank()) {
            toast("请选择所在地区")
            return
        }
        if(addressDetail.isNullOrBlank()) {
            toast("请填写详细地址")
            return
        }
        map["address"] = addressDetail
        map["colour"] = iColor
        // model is non-null here because this handler is only attached after onViewCreated's null
        // check, so these safe calls yield its real values.
        map["id"] = model?.id.toString()
        map["name"] = name
        map["phone"] = phone
        map["region"] = address
        map["productName"] = model?.mark.toString()
        // display options of the confirmation popup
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
        popupInfo.r = true
        popupInfo.s = true
        popupInfo.t = false
        popupInfo.u = false
        popupInfo.v = false
        popupInfo.w = -1
        popupInfo.x = false
        // The popup gets the map, the view model and isPhone. Any request it makes through the
        // view model reports back through the uiState observer above.
        val popupView: BasePopupView = ConfirmAddrssPopup(this, map, mViewModel = mViewModel, isPhone = isPhone)
        popupView.popupInfo = popupInfo
        popupView.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 100, which openSelectAddress issues, and only when the result
        // is RESULT_OK.
        if(resultCode == Activity.RESULT_OK && requestCode == 100) {
            val address = data?.getStringExtra("city")
            val split2 = address?.split(" ")
            if (split2 != null) {
                // The "city" extra is split on spaces, and its second and third parts are joined
                // with no separator. For example, "A B C" becomes "BC", which is stored as the
                // region and shown.
                map["region"] = split2[1] + split2[2]
                vt.tvAddress.text = map["region"]
            }
        }
    }

    private fun openSelectAddress(v: View) {
        startActivityForResult(Intent(this, SelectAddressActivity::class.java), 100)
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun viewBindingContent(): ActivityCommitAddressLayoutBinding {
        return ActivityCommitAddressLayoutBinding.inflate(layoutInflater, vb.container, true)
    }

    /**
     * A zero delay makes post behave like postDelayed with no wait.
     */
    override fun post(r: Runnable): Boolean {
       return postDelayed(r, 0)
    }

    override fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        // Uses the shared main handler and passes this activity as the token, so callbacks can
        // later be removed by that token.
        return HandlerPoster.mainHandler.postAtTime(r, this, uptimeMillis)
    }
}
