/*
 * Serves a fixed list of fragments to a ViewPager; with this behavior only the page on screen
 * reaches RESUMED, and the other pages stop at STARTED.
 */
package com.cydario.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainTabPagerAdapter(fm: FragmentManager, val fragmens: List<Fragment>) : FragmentPagerAdapter(fm, /* behavior = */ BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragmens.size


    override fun getItem(position: Int) = fragmens[position]
}
