/*
 * Hosts two ExpFragment pages in a ViewPager2 under a TabLayout with custom tab views, and tells
 * each page through its "index" argument which statistics to load. The tab text colour follows the
 * selection: the first tab starts in the theme colour, and a listener recolours tabs as they are
 * selected or unselected.
 */
package com.cydario.me.ui.activity.invite

import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.widget.setupWithViewPager2
import com.cydario.me.R
import com.cydario.me.databinding.ActivityExpDeInviteLaytoutBinding
import com.cydario.me.ui.viewmodule.InviteViewModel
import app.common2.HandlerPoster

class ExperienceDetailActivity : BaseTitleActivity<ActivityExpDeInviteLaytoutBinding, InviteViewModel>() {


    /**
     * Order matters here, because the loop below gives position 0 type 1 and position 1 type 3.
     */
    private val fragments: MutableList<Pair<String, Fragment>> = mutableListOf(Pair("经验统计", ExpFragment())
        , Pair("积分统计", ExpFragment()))

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long) = HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)

    override fun post(runnable: Runnable) = postDelayed(runnable, 0)

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    override fun viewBindingContent() = ActivityExpDeInviteLaytoutBinding.inflate(layoutInflater, vb.contentLayout, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("经验积分统计")
        // With only two pages, a limit of 2 keeps the page that is off screen created, so
        // switching tabs keeps its loaded list.
        vt.mViewPager.offscreenPageLimit = 2
        vt.mTabLayout.setupWithViewPager2(this, vt.mViewPager, fragments)
        // getTabAt yields null for an index with no tab. The safe calls then skip that tab's
        // styling, but the page's arguments are still set.
        fragments.forEachIndexed { index, it ->
            val tab = vt.mTabLayout.getTabAt(index)
            tab?.setCustomView(com.cydario.commonlib.R.layout.item_beader_board_tab_layout)
            val tabName = tab?.customView?.findViewById<TextView>(R.id.tabName)
            tabName?.text = it.first
            val bundle = Bundle()
            // The second tab gets type 3 and every other position gets type 1, matching the
            // branches in ExpFragment.
            if (index == 1) {
                bundle.putInt("index", 3)
            } else {
                bundle.putInt("index", 1)
            }
            it.second.arguments = bundle
            // Only the first tab is coloured here, to match the tab that is selected at start.
            // Later colour changes come from the listener.
            if (index == 0) {
                tabName?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            }
        }

        vt.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    tab.customView?.findViewById<TextView>(R.id.tabName)?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabName)?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_333333))
            }
        })
    }

    override fun createObserver() {

    }
}
