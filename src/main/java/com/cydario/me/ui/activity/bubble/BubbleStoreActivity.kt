/*
 * Hosts a five-tab dress-up screen in which each page is a DressUpFragment that gets its position
 * through the "index" argument. onViewCreated reads the starting tab from the intent's "index"
 * extra before initRankTabLayout builds the pager, so tabIndex has to be set first. The title-bar
 * action opens a sheet and sends the chosen index to BubbleViewModel.setBubble. createObserver
 * answers view model state by showing a toast and calling default_() on the matching page. Posted
 * runnables run on the shared main handler.
 */
package com.cydario.me.ui.activity.bubble

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common2.HandlerPoster
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cydario.baselib.R as BaseR
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.constant.BaseCallBack
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showSheetDialog
import com.cydario.me.R
import com.cydario.me.databinding.ActivityBobbleLayoutBinding
import com.cydario.me.ui.fragment.DressUpFragment
import com.cydario.me.ui.viewmodule.BubbleViewModel

@Route(path = "/mine/DressUp")
class BubbleStoreActivity : BaseTitleActivity<ActivityBobbleLayoutBinding, BubbleViewModel>() {

    /**
     * Position of the selected tab. It starts from the intent and then follows the tab listener.
     */
    private var tabIndex = 0

    private val tabTitles: MutableList<String> by lazy {
        mutableListOf("气泡", "挂件", "进群特效", "贵族专享", "主题")
    }

    override fun viewBindingContent(): ActivityBobbleLayoutBinding {
        return ActivityBobbleLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    private fun initRankTabLayout() {
        // Swiping is turned off, so the tab strip is the only way to change pages.
        vt.mViewPager.isUserInputEnabled = false
        vt.mViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabTitles.size
            // Each page learns its tab through the "index" argument, so the third tab gets index
            // 2.
            override fun createFragment(position: Int): Fragment {
                return DressUpFragment().apply {
                    arguments = Bundle().apply {
                        putInt("index", position)
                    }
                }
            }
        }

        // smoothScroll is false, so tapping a tab jumps straight to its page without animating
        // through the pages in between.
        TabLayoutMediator(vt.mTabLayoutRank, vt.mViewPager, true, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Custom tab views are installed after attach(), because attach() is what creates the
        // tabs. Only tab 0 starts highlighted, and the listener below handles later selection
        // changes.
        tabTitles.forEachIndexed { index, tabTitle ->
            val tab = vt.mTabLayoutRank.getTabAt(index)?.apply {
                setCustomView(CommonR.layout.item_beader_board_tab_layout)
            }
            val tvTitle = tab?.customView?.findViewById<TextView>(R.id.tabName)
            tvTitle?.text = tabTitles[index]
            if (index == 0) {
                tvTitle?.setTextColor(getKtxColor(BaseR.color.themeColor))
                tvTitle?.setBackgroundResource(CommonR.drawable.mine_beader_board_tab)
            }
        }

        // A selected tab gets the theme colour and background, and tabIndex follows the selection.
        // A deselected tab turns grey and loses its background.
        vt.mTabLayoutRank.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    this@BubbleStoreActivity.tabIndex = position
                    customView?.findViewById<TextView>(R.id.tabName)?.run {
                        setTextColor(getKtxColor(BaseR.color.themeColor))
                        setBackgroundResource(CommonR.drawable.mine_beader_board_tab)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    customView?.findViewById<TextView>(R.id.tabName)?.run {
                        setTextColor(getKtxColor(CommonR.color.color_999999))
                        background = null
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // This runs after the listener is registered, so a starting tab of 2 moves the highlight
        // from tab 0 to tab 2 through the listener.
        vt.mViewPager.setCurrentItem(tabIndex)
    }

    override fun getHandler(): Handler? = HandlerPoster.mainHandler

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("个性装扮")
        setRightActionBar(BaseR.mipmap.nav_ico_more)

        tabIndex = intent.getIntExtra("index", 0)
        initRankTabLayout()
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            // defBubble is converted to a page position. FragmentStateAdapter tags pages "f" plus
            // the item id, which is the position here, so 4 finds the fifth page. Only a page that
            // already exists and is a DressUpFragment gets default_().
            it.defBubble?.toInt()?.run {
                toast("恢复成功")
                supportFragmentManager.findFragmentByTag("f${this}").run {
                    if (this is DressUpFragment) {
                        default_()
                    }
                }
            }
            // Any error text is shown as a toast unchanged.
            it.showError?.run {
                this@BubbleStoreActivity.toast(this)
            }
        }
    }

    override fun onRightClickListener(view: View) {
        showSheetDialog(
            mutableListOf("恢复气泡默认", "恢复挂件默认", "恢复进群特效默认", "恢复主题默认"),
            object : BaseCallBack {
                override fun callBack(t: Any) {
                    // The sheet has no entry for the fourth tab, so its last item maps to tab 4
                    var idx = t as Int
                    if (idx == 3) {
                        idx = 4
                    }
                    mViewModel.setBubble(null, idx)
                }
            })
    }

    /**
     * post is routed through postDelayed with a zero delay.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    /**
     * Posts on the shared main handler with this activity as the token, so these runnables can be
     * removed together by that token.
     */
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

}
