package com.cydario.main

import android.view.inputmethod.EditorInfo
import com.cydario.main.ui.activity.trends.SearchTrendsActivity
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Search moments: a word finds the square's posts that hold it, and only those. */
@RunWith(RobolectricTestRunner::class)
class SearchMomentsTest {
    @Test
    fun aWordFindsItsPosts() {
        MainTests.start("13800138027")
        val other = MainTests.user("13900000027")
        MainTests.post(other.second, "北海道的雪")
        MainTests.post(other.second, "南方的雨")

        val search = Robolectric.buildActivity(SearchTrendsActivity::class.java).setup().get()
        search.vb.etSearch.setText("北海道")
        search.vb.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = { search.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().first().getData() }
        assertTrue(MainTests.await { found().isNotEmpty() })
        assertTrue(found().all { it.content!!.contains("北海道") })
    }
}
