/*
 * Shows a coupon-record screen with three tabs, each backed by its own CouponRecordFragment.
 * initTabLayout links the tabs to the pager through setupWithViewPager2 and gives each tab a
 * custom title view. It also passes each fragment its tab index as the "state" argument. The
 * highlight on the first tab is set by hand, and a selection listener moves it as the user
 * switches tabs.
 */
package com.cydario.me.ui.activity.coupon

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.cydario.baselib.R as baselibR
import com.cydario.commonlib.R as commonlibR
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.widget.setupWithViewPager2
import com.cydario.me.R
import com.cydario.me.databinding.ActivityMeRecordBinding
import com.cydario.me.ui.activity.coupon.fragment.CouponRecordFragment
import com.cydario.me.ui.viewmodule.CouponViewModel

@Route(path = "/mine/CouponRecord")
class CouponRecordActivity : BaseTitleActivity<ActivityMeRecordBinding, CouponViewModel>() {

    /**
     * The order of this list sets each tab's position and therefore the state value each fragment
     * gets: 0, 1 and 2.
     */
    private val fragments =
        mutableListOf<Pair<String, Fragment>>("已获取" to CouponRecordFragment(),
            "已赠送" to CouponRecordFragment(),
            "已退回" to CouponRecordFragment())

    override fun createObserver() {
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("卡券记录")
        initTabLayout()
    }

    private fun initTabLayout() {
        vt.tabLayout.setupWithViewPager2(
            this, vt.viewPager,
            fragments
        )
        // This runs after setupWithViewPager2, so getTabAt finds the tabs that call created.
        fragments.forEachIndexed { index, item ->
            vt.tabLayout.getTabAt(index)?.run {
                setCustomView(commonlibR.layout.item_beader_board_tab_layout)
                val tvItem = customView?.findViewById<TextView>(R.id.tabName)
                // The selection listener is only added further down, so the first tab gets its
                // selected style here.
                if (index == 0) {
                    tvItem?.setTextColor(getKtxColor(baselibR.color.themeColor))
                    tvItem?.setBackgroundResource(commonlibR.drawable.mine_beader_board_tab)
                }
                tvItem?.text = item.first
            }
            // For example, the third fragment receives state 2.
            item.second.arguments = Bundle().apply {
                putInt("state",index)
            }
        }
        vt.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    val tvItem = customView?.findViewById<TextView>(R.id.tabName)
                    tvItem?.setTextColor(getKtxColor(baselibR.color.themeColor))
                    tvItem?.setBackgroundResource(commonlibR.drawable.mine_beader_board_tab)
                }
            }

            // An unselected tab goes back to grey text with no background.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tvItem = tab?.customView?.findViewById<TextView>(R.id.tabName)
                tvItem?.setTextColor(getKtxColor(commonlibR.color.color_999999))
                tvItem?.background = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun viewBindingContent(): ActivityMeRecordBinding {
        // The content layout is inflated into the base class's contentLayout container.
        return ActivityMeRecordBinding.inflate(layoutInflater, vb.contentLayout)
    }
}
