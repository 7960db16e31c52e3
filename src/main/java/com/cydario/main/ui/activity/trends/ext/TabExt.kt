/*
 * Connects a TabLayout to a ViewPager2 that holds one fragment per title, and gives each tab a
 * custom view whose text colour and indicator show which tab is selected. The mediator first
 * creates the tabs. The loop then styles them, with tab 0 styled as selected. The listener moves
 * the selected styling as tabs change and reports each new position to the optional callback.
 */
package com.cydario.main.ui.activity.trends.ext

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.main.R
import com.cydario.main.databinding.ItemAddFriendTabLayoutBinding

@SuppressLint("InflateParams")
fun AppCompatActivity.initTrendsTabLayout(
    tabTitles: List<String>,
    mTabLayout: TabLayout,
    mViewPager: ViewPager2,
    onSelect: ((position: Int) -> Unit)?,
    create: (position: Int) -> Fragment
) {
    // Swiping is turned off, so the page changes only when a tab is tapped.
    mViewPager.isUserInputEnabled = false
    mViewPager.adapter = object : FragmentStateAdapter(this) {
        override fun getItemCount() = tabTitles.size
        override fun createFragment(position: Int) = create.invoke(position)
    }
    //参数依次是 TabLayout、ViewPager2、autoRefresh、smoothScroll 和 Tab文字配置
    TabLayoutMediator(mTabLayout, mViewPager, true, false) { tab: TabLayout.Tab, position: Int ->
        tab.text = tabTitles[position]
    }.attach()
    // This loop must run after attach(), because the mediator creates the tabs that getTabAt
    // reads. If getTabAt returns null, the inflated view is simply not used.
    tabTitles.forEachIndexed { index, title ->
        val tab = mTabLayout.getTabAt(index)
        // The view is inflated with no parent, which is why the InflateParams lint check is
        // suppressed.
        val item = layoutInflater.inflate(R.layout.item_add_friend_tab_layout, null, false)
        val indicatorView = ItemAddFriendTabLayoutBinding.bind(item)
        tab?.customView = item
        indicatorView.tabName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        indicatorView.tabName.text = title
        if (index == 0) {
            indicatorView.indicator.visible()
            indicatorView.tabName.setTextColor(getKtxColor(R.color.color_333333))
        } else {
            indicatorView.tabName.setTextColor(getKtxColor(R.color.color_666666))
        }
    }
    mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<View>(R.id.indicator)?.visible()
            tab?.customView?.findViewById<TextView>(R.id.tabName)?.setTextColor(getKtxColor(R.color.color_333333))
            // A null tab is reported to the callback as position 0.
            onSelect?.invoke(tab?.position ?: 0)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // This undoes the selected styling, so only the current tab shows its indicator and
            // the darker text.
            tab?.customView?.findViewById<View>(R.id.indicator)?.invisible()
            tab?.customView?.findViewById<TextView>(R.id.tabName)?.setTextColor(getKtxColor(R.color.color_666666))
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    })

    // Opens the first page without animation, which matches the tab styled as selected in the
    // loop.
    mViewPager.setCurrentItem(0, false)

}
