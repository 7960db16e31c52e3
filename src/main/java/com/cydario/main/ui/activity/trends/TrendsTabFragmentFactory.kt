/*
 * Maps a tab position to a new fragment, building a fresh instance on every call. Position 2 gets
 * a TrendsFragment with type 1. Position 1 gets TrendsHotTalkFragment when isSubjectSwitch is
 * true, and otherwise the same type-1 TrendsFragment.
 */
package com.cydario.main.ui.activity.trends

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import com.cydario.main.ui.activity.trends.fragment.TrendsHotTalkFragment

/**
 * 动态  fragment
 * @param isSubjectSwitch Boolean  true时第1页为热门话题
 */
internal class TrendsTabFragmentFactory(private val isSubjectSwitch: Boolean) :
    (Int) -> Fragment {
    override fun invoke(position: Int): Fragment {
        return when (position) {
            2 -> {
                TrendsFragment().apply {
                    arguments = Bundle().apply { putInt("type", 1) }
                }
            }
            
            1 -> {
                if (isSubjectSwitch) TrendsHotTalkFragment()
                else TrendsFragment().apply {
                    arguments = Bundle().apply { putInt("type", 1) }
                }
            }
            else -> TrendsFragment()
        }
    }
}
