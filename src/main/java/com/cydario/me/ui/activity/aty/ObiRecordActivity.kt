/*
 * Screen with two tabs, each an ObiRecordFragment, paged in a ViewPager2 under a TabLayout.
 * onViewCreated sets the title and builds the tabs. initTabLayout gives each tab a custom view,
 * styles the first as selected and passes each fragment a type argument. A listener restyles the
 * tabs as the selection changes.
 */
package com.cydario.me.ui.activity.aty

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.widget.setupWithViewPager2
import com.cydario.me.R
import com.cydario.me.databinding.ActivityMeRecordBinding
import com.cydario.me.ui.viewmodule.ObiViewModel

class ObiRecordActivity:  BaseTitleActivity<ActivityMeRecordBinding, ObiViewModel>() {

    /**
     * Order matters: the list index becomes both the tab position and the type argument (index +
     * 1), so the first entry gets type 1 and the second gets type 2.
     */
    private val fragments = mutableListOf<Pair<String, Fragment>>(
        "收入" to ObiRecordFragment(),
        "支出" to ObiRecordFragment(),
    )
    private fun initTabLayout() {
        // With only two pages, a limit of 2 keeps both pages alive.
        vt.viewPager.offscreenPageLimit = 2

        vt.tabLayout.setupWithViewPager2(this@ObiRecordActivity, vt.viewPager, fragments)

        fragments.forEachIndexed { index, pair ->
            vt.tabLayout.getTabAt(index)?.run {
                setCustomView(com.cydario.commonlib.R.layout.item_beader_board_tab_layout)
                customView?.run {
                    val tv = findViewById<TextView>(R.id.tabName)

                    // Tab 0 is styled by hand because the listener is added after setup and does
                    // not fire for the tab that is already selected.
                    if (index == 0) {
                        tv?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                        tv?.setBackgroundResource(com.cydario.commonlib.R.drawable.mine_beader_board_tab)
                    }

                    tv?.text = pair.first
                }
            }
            val bundle = Bundle()
            bundle.putInt("type", index + 1)

            pair.second.arguments = bundle
        }

        vt.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                 tab?.customView?.run {
                        val tv = findViewById<TextView>(R.id.tabName)
                        tv?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
                        tv?.setBackgroundResource(com.cydario.commonlib.R.drawable.mine_beader_board_tab)
                 }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tv = tab?.customView?.findViewById<TextView>(R.id.tabName)
                tv?.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                // An unselected tab returns to grey text with no background, which undoes what
                // onTabSelected applied.
                tv?.background = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }
    override fun createObserver() {

    }

    override fun viewBindingContent(): ActivityMeRecordBinding =
        ActivityMeRecordBinding.inflate(layoutInflater, vb.contentContainer)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle("鸥币明细")
        initTabLayout()

    }
}
