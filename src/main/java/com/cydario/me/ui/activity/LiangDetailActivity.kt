/*
 * Shows the current user's Liang details and lets them open a Liang selection popup or go to the
 * exchange screen. onViewCreated asks the view model for the user. A single uiState observer then
 * fills in the avatar, account, name styling and expiry line. The buy button fetches the Liang
 * config with getLiangConfig(1) only on the first tap. The observer caches that list and opens the
 * popup, so later taps reuse the cache without another request.
 */
package com.cydario.me.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.velretia.socket.utils.DateUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.setLiangStyle
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.SpanVo
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.me.databinding.ActivityLiangDetailLayoutBinding
import com.cydario.me.model.VipMember
import com.cydario.me.ui.activity.coupon.newliang.NewLiangExchangeActivity
import com.cydario.me.ui.viewmodule.UserInfoViewModel
import com.cydario.me.view.SelectLiangCouponDialog
import app.common2.HandlerPoster

@Route(path = "/mine/Liang")
class LiangDetailActivity : BaseTitleActivity<ActivityLiangDetailLayoutBinding, UserInfoViewModel>() {
    /**
     * Work posted through this activity's handler runs on the shared main-thread handler from
     * HandlerPoster.
     */
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * Holds the config list once it has loaded and stays null until then. The buy click uses that
     * null to choose between requesting the config and showing the popup.
     */
    private var list: List<VipMember>? = null

    override fun createObserver() {
        // Each field of the emitted model is checked on its own, so one emission can run several
        // branches, such as the config and user branches together.
        mViewModel.uiState.observe(this) { model ->
            if (model.showProgress) {
                showLoading()
            }
            // A non-null config both fills the cache and opens the popup, so each emission
            // carrying it shows the popup again.
            model.getLiangConfig?.let {
                dismissLoading()
                list = it
                showSelectDialog()
            }

            model.showError?.let {
                toast(it)
                dismissLoading()
            }

            model.user?.let {
                vt.ivAvatar.loadAvatar(
                    it.id,
                    dp2px(72),
                    it.pendantUrl,
                    it.portrait
                )
                vt.tvAccount.text = "ID：${it.account}"

                // Only a value of 1 writes the state lines; any other value leaves tvState and
                // tvState2 as they are.
                if (it.beautifulNumber == 1){
                    vt.tvState.text = "靓号服务特权使用中"
                    // The expiry timestamp is formatted as yyyy-MM-dd and written into tvState2
                    // together with the suffix text.
                    RouteNavigator.setTextWithSuffix(
                        DateUtils.dateString(it.beautifulNumberTime, "yyyy-MM-dd"),
                        "到期",
                        vt.tvState2
                    )
                }


                vt.tvName.apply {
                    this.tag = com.cydario.commonlib.helper.ext.getUserId()
                    setLiangStyle(
                        SpanVo.obtain(it, false, false).apply {
                            nickName = it.showName
                        },
                        arrayOf(
                            vt.tvAccount
                        )
                    )
                }
            }

        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        title = "我的靓号"
        mViewModel.getUser()
        vt.apply {
            tvBuy.setOnClickDelayedListener {
                // A cached list opens the popup at once; otherwise the request goes out and the
                // observer opens the popup when the config arrives.
                list?.let {
                    //直接显示
                    showSelectDialog()
                }?:kotlin.run {
                    //获取数据
                    mViewModel.getLiangConfig(1)
                }
            }

            tvChange.setOnClickDelayedListener {
                startActivity(Intent(this@LiangDetailActivity, NewLiangExchangeActivity::class.java))
            }
        }

    }

    /**
     * Inflates the page layout into the base activity's content container and attaches it there.
     */
    override fun viewBindingContent() = ActivityLiangDetailLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)

    /**
     * Both callers reach this only after list holds a value: the observer right after caching it,
     * or the buy click when it is already cached.
     */
    private fun showSelectDialog(){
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
        val popupView: BasePopupView = SelectLiangCouponDialog(this, list!!)
        popupView.popupInfo = popupInfo
        popupView.show()
    }

}
