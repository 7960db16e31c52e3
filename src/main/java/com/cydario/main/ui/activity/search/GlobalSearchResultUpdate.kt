/*
 * Shows the search results area with a tip line that marks the current search word, then hides the
 * loading indicator.
 */
package com.cydario.main.ui.activity.search

import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.ui.viewmodel.GlobalSearchViewModel

class GlobalSearchResultUpdate(private val searchActivity: GlobalSearchActivity) {

    val activity: GlobalSearchActivity
        get() = searchActivity

    fun update() {
        val binding = activity.vb
        binding.mNestedScrollView.visible()
        val word = "${(searchActivity.mViewModel as GlobalSearchViewModel).word.value}"
        val frontWord = "网络查找“${word}”相关的人和群"
        // The prefix before the word is five characters, so for the word "abc" the range passed is
        // 5 to 8.
        val sp = frontWord.getSpanColor(5, word.length + 5)
        binding.tvSearchTip.text = sp
        activity.dismissLoading()
    }
}
