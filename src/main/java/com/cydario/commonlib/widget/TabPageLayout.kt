/*
 * Binds a TabLayout to a ViewPager2 from one list of title-fragment pairs. The adapter's pages and
 * the mediator's tab labels index the same list, so position n shows pair n's fragment under pair
 * n's title.
 */
package com.cydario.commonlib.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * @param activity
 * @param viewPager
 * @param isUserInputEnabled
 * @param tabTitles title to page
 */
fun TabLayout.setupWithViewPager2(
    activity: FragmentActivity,
    viewPager: ViewPager2,
    tabTitles: MutableList<Pair<String, Fragment>>,
    isUserInputEnabled: Boolean = true
) {
    // Passing false stops swiping between pages, while tab taps still switch them.
    viewPager.isUserInputEnabled = isUserInputEnabled
    viewPager.adapter = object :
        FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return tabTitles[position].second
        }

        override fun getItemCount(): Int {
            return tabTitles.size
        }
    }
    // The constructor takes autoRefresh true, so tabs rebuild when the adapter data changes, and
    // smoothScroll false, so tab taps jump without animation.
    TabLayoutMediator(
        this,
        viewPager,
        true,
        false,
        TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.text = tabTitles[position].first
        }
    ).attach()
}
