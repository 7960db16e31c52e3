/*
 * Shows the payment-success screen: it sets the title, wires the two bottom buttons and reports a
 * "PAY" behavior event. It then refreshes either the current user or a cached group inside the
 * account's coroutine scope. No observers are registered, so the page is driven entirely from
 * initView.
 */
package com.cydario.commonlib.pay

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.velretia.socket.xmpp.db.AccountScopeManager
import com.velretia.socket.xmpp.http.getGroup
import com.velretia.socket.xmpp.http.getUser
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.commonlib.databinding.ActivityPaySuccLayoutBinding
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.lifecycle.KtxManager
import com.cydario.commonlib.uikit.http.NIMClient
import kotlinx.coroutines.launch

/**
 * 支付成功
 */
class PaySucceedActivity : BaseTitleActivity<ActivityPaySuccLayoutBinding, BaseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) =initView()

    override fun createObserver() {
    }

    // Inflates the content layout into the title layout's container
    override fun viewBindingContent(): ActivityPaySuccLayoutBinding =
        ActivityPaySuccLayoutBinding.inflate(layoutInflater, vb.container, true)

    private fun initView() {
        setTitle("支付成功")
        vt.tvMineCenter.setOnClickDelayedListener {
            // Finishes the open activities before routing to the home page, so going back does not
            // return into the payment screens.
            KtxManager.finishAllActivity()
            ARouter.getInstance().build("/main/Home").navigation()
        }
        vt.tvVipCenter.setOnClickDelayedListener {
            mViewModel.backClick(vt.tvVipCenter)
        }

        NIMClient.uploadBehavior("PAY")

        // currentScope is nullable; when it is null, no refresh is launched at all.
        AccountScopeManager.currentScope?.launch {
            // The string "Empty" marks "no group pending". A cached team id is fetched once and
            // then reset, so later successes fall back to getUser.
            if (BaseApp.cacheTeamId == "Empty") {
                getUser()
            } else {
                getGroup(BaseApp.cacheTeamId)
                BaseApp.cacheTeamId = "Empty"
            }
        }
    }
}
