/*
 * Hosts the VIP center screen as a single fragment in fragment_container. At creation it picks the
 * black SVIP fragment or the standard one by isSVipBlack(). While the activity is alive it listens
 * for "CHANGE_BLACK_SVIP_SUCC" on LiveEventBus and moves to the black fragment once the check
 * passes. Back presses go to the view model instead of the default handling.
 */
package com.cydario.me.ui.activity.vip

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.other.setStatusTopImmer
import com.cydario.commonlib.business.activity.BaseActivity
import com.cydario.commonlib.helper.ext.isSVipBlack
import com.cydario.me.R
import com.cydario.me.ui.activity.vip.fragment.VipBlackCenterFragment
import com.cydario.me.ui.activity.vip.fragment.VipCenterFragment
import com.cydario.me.ui.viewmodule.VipViewModel

@Route(path = "/mine/Vip")
class VipCenterActivity : BaseActivity<VipViewModel>() {

    /**
     * super is not called, so the activity closes only if backClick itself does so; the container
     * view is what gets passed.
     */
    override fun onBackPressed() {
        mViewModel.backClick(findViewById<View>(R.id.fragment_container)!!)
    }

    override fun getLayoutId(): Int {
        return R.layout.me_activity_vip_center_layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        if (isSVipBlack()) {
            switchContent(VipBlackCenterFragment())
        } else {
            switchContent(VipCenterFragment())
        }
        // Bound to this activity's lifecycle; the event's string payload is not used.
        LiveEventBus.get("CHANGE_BLACK_SVIP_SUCC", String::class.java)
            .observe(this, ::onSvipBlackChanged)
    }

    override fun setStatus() {
        setStatusTopImmer()
    }

    /**
     * Only moves toward the black fragment. Each passing event builds a new one and replaces the
     * current fragment, even if the black one is already showing.
     */
    private fun onSvipBlackChanged(s: String) {
        if (isSVipBlack()) {
            switchContent(VipBlackCenterFragment())
        }
    }

    /**
     * replace drops whatever fragment is in the container. commitAllowingStateLoss lets a switch
     * run after state is saved, but it may be lost on restore. A thrown exception is only printed,
     * so the previous fragment stays.
     */
    private fun switchContent(fragment: Fragment) {
        val transaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        transaction
            .replace(R.id.fragment_container, fragment)
        try {
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createObserver() {
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * Posts with the activity as token, matching PrivilegeDetailActivity.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(
            runnable,
            this,
            uptimeMillis
        )
    }
}
