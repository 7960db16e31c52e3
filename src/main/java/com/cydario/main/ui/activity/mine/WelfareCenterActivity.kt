/*
 * Shows a two-page welfare screen with swiping turned off: WelfareFragment at position 0 and
 * WelfareIntegralFragment at position 1, linked to a TabLayout whose custom tab views make the
 * selected title bold and show its indicator. The starting page comes from the "index" intent
 * extra, which is read before the tabs are built. A later intent delivered to onNewIntent switches
 * the page directly. After setup the view model is asked about the auto task card, and the
 * observer shows that card with close and open actions.
 */
package com.cydario.main.ui.activity.mine

import app.common2.HandlerPoster
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cydario.baselib.other.setStatusColor
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R
import com.cydario.main.databinding.MainActivityCheckCenterBinding
import com.cydario.main.ui.fragment.find.WelfareFragment
import com.cydario.main.ui.fragment.find.WelfareIntegralFragment
import com.cydario.main.ui.viewmodel.main.FindViewModel
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/main/SignCenter")
class WelfareCenterActivity : BaseVBActivity<MainActivityCheckCenterBinding, FindViewModel>(){
    /**
     * Index of the selected tab. It is set from the "index" extra before initRankTabLayout reads
     * it for the first styling and page, and is updated on each later selection.
     */
    private var tabIndex = 0
    private val tabTitles: List<String> by lazy { mutableListOf("赚经验", "赚积分") }

    override fun viewBinding() = MainActivityCheckCenterBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = R.layout.main_activity_check_center
    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun post(runnable: Runnable): Boolean = postDelayed(runnable, 0L)

    /**
     * Passes this activity as the token to the main handler, so its callbacks can later be removed
     * by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean =
        HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun setStatus() {
        setStatusColor(R.color.color_c2d4ff)
    }
    override fun onViewCreated(savedInstanceState: Bundle?) {

        vb.llTitleBackLayout.setOnClickListener {
            finish()
        }
        // This must run before initRankTabLayout, which reads tabIndex. Swapping the two calls
        // would always open on page 0 with tab 0 styled.
        intentIndex(intent)
        initRankTabLayout()
        mViewModel.autoTaskCardOpen()
    }

    private fun initRankTabLayout() {
        // With swiping off, the page changes only through tab taps or setCurrentItem.
        vb.mViewPager.isUserInputEnabled = false
        vb.mViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Every position other than 1 gets a WelfareFragment, whose "isGuide" argument is
                // copied from the activity's intent and is false when that extra is absent.
                return when (position) {
                    1 -> WelfareIntegralFragment()
                    else -> WelfareFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("isGuide", intent.getBooleanExtra("isGuide", false))
                        }
                    }
                }
            }

            override fun getItemCount() = tabTitles.size
        }
        // attach fills the TabLayout with tabs, so it must come before the loop below, where
        // getTabAt would otherwise return null.
        TabLayoutMediator(vb.mTabLayout, vb.mViewPager, true, false) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTitles[position]
        }.attach()

        // The selection listener is only added after this loop, so the tab at tabIndex is styled
        // here by hand.
        tabTitles.forEachIndexed { index, title ->
            val customView = vb.mTabLayout.getTabAt(index)
            customView?.setCustomView(R.layout.item_welfare_tab_layout)
            val tabTextView =
                customView?.customView?.findViewById<TextView>(R.id.tabName)
            tabTextView?.text = title
            if (index == tabIndex) {
                tabTextView?.setTypeface(null, Typeface.BOLD)
                customView?.customView?.findViewById<View>(R.id.indicator)?.visible()
            }
        }
        vb.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                tabIndex = tab.position
                val tabTextView =
                    tab.customView?.findViewById<TextView>(R.id.tabName)
                tabTextView?.setTypeface(null, Typeface.BOLD)
                tab.customView?.findViewById<View>(R.id.indicator)?.visible()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabTextView =
                    tab?.customView?.findViewById<TextView>(R.id.tabName)
                tab?.customView?.findViewById<View>(R.id.indicator)?.invisible()
                tabTextView?.setTypeface(null, Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // For example, with index 1 this jumps to page 1 without animation. The mediator then
        // selects tab 1, and the listener unbolds tab 0 and bolds tab 1.
        vb.mViewPager.setCurrentItem(tabIndex, false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            intentIndex(this, true)
        }
    }


    /**
     * A missing "index" extra gives 0. On first launch only tabIndex is stored because the pager
     * is not built yet, while a new intent moves the pager at once.
     */
    private fun intentIndex(intent: Intent, isNewIntent: Boolean = false) {
        tabIndex = intent.getIntExtra("index", 0)
        if (isNewIntent) {
            vb.mViewPager.setCurrentItem(tabIndex, false)
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            // The card is shown and its click handlers are set again on every emission where the
            // flag is true. When the flag is false, the card is left unchanged.
            if (it.autoTaskCardOpen) {
                vb.tvTaskTop.root.visible()
                vb.tvTaskTop.ivClose.doClick {
                    vb.tvTaskTop.root.gone()
                }
                vb.tvTaskTop.tvOpen.doClick {
                    ARouter.getInstance().build("/mine/taskBuy").navigation()
                }
            }
        }
    }
}
