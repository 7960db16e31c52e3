/*
 * Shows the user's points history as two tabs, gains and spending, with each page a
 * MyIntegralFragment. onViewCreated sets the title and calls initTabLayout, which wires a
 * ViewPager2 adapter, a TabLayoutMediator, custom tab views and a listener that recolours tab
 * titles. The custom views are set after attach, because the mediator creates the tabs only when
 * it attaches. The activity itself observes nothing; each fragment loads and observes its own
 * data.
 */
package com.cydario.me.ui.activity.aty

import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.me.R
import com.cydario.me.databinding.ActivityMyIntegralLayoutBinding
import com.cydario.me.ui.viewmodule.IntegralViewModel

/**
 * @Description: 我的积分
 */
@Route(path = "/mine/MyIntegral")
class MyIntegralActivity : BaseTitleActivity<ActivityMyIntegralLayoutBinding, IntegralViewModel>() {
    /**
     * The order of this list decides the type each page requests: index 0 becomes type 1 and index
     * 1 becomes type 2.
     */
    private val tabTitles = mutableListOf("积分获取", "积分消耗")

    /**
     * 初始化双Tab
     */
    private fun initTabLayout() {
        // Swiping is turned off, so pages change only when a tab is tapped.
        vt.mViewPager.isUserInputEnabled = false
        vt.mViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                return MyIntegralFragment().apply {
                    arguments = Bundle().apply {
                        // Shifts the zero-based position to the type the fragment sends, so
                        // position 0 gives 1 and position 1 gives 2.
                        putInt("type", position + 1)
                    }
                }
            }
        }
        // autoRefresh is true and smoothScroll is false, so tabs rebuild when the adapter changes,
        // and tapping a tab jumps straight to its page.
        TabLayoutMediator(vt.mTabLayout, vt.mViewPager, true, false) { tab, position ->
            configureTab(tab, position)
        }.attach()

        //Tab 自定义样式
        tabTitles.forEachIndexed { index, title ->
            val tabAt = vt.mTabLayout.getTabAt(index)?.apply {
                // getTabAt is null-safe, so a missing tab skips the custom view instead of
                // throwing.
                setCustomView(R.layout.coomon_item_them_tab_layout)
            }
            val mTabName = tabAt?.customView?.findViewById<TextView>(R.id.tabName)
            // The first tab starts out selected without firing onTabSelected, so its colour is set
            // here by hand.
            if (index == 0) {
                mTabName?.setTextColor(getKtxColor(R.color.themeColor))
            }
            // Fills the custom view's tabName with the title; configureTab only sets the tab's own
            // text.
            mTabName?.text = title
        }
        vt.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Looks up the same tabName view set up above, so tabs without a custom view are
                // ignored.
                tab?.customView?.findViewById<TextView>(R.id.tabName)
                    ?.setTextColor(getKtxColor(R.color.themeColor))
            }


            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabName)
                    ?.setTextColor(getKtxColor(R.color.color_999999))

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })


    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Indexes tabTitles by page position, which stays in range because getItemCount returns
        // tabTitles.size.
        val title = tabTitles[position]
        tab.text = title
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("我的积分")
        initTabLayout()
    }

    override fun createObserver() {
    }

    override fun getHandler(): Handler {
        // Returns the shared main-thread handler.
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // Sends an immediate post through postDelayed with zero delay.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Posts on the shared handler with this activity as the token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBindingContent(): ActivityMyIntegralLayoutBinding {
        // Inflates the content layout and attaches it into the base layout's contentLayout
        // container.
        return ActivityMyIntegralLayoutBinding.inflate(layoutInflater, vb.contentLayout, true)
    }

}
