/*
 * Shows the search results scroll view, sets the network lookup hint with the search word
 * highlighted, and then dismisses the loading indicator.
 */
package com.cydario.main.ui.activity

import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.cydario.commonlib.helper.ext.getSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R

import kotlinx.coroutines.CoroutineScope

class GlobalSearchActivitySearchClosure1x1(private val activity: GlobalSearchActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mNestedScrollView = activity.findViewById<NestedScrollView>(R.id.mNestedScrollView)
        mNestedScrollView.visible()
        // For a two-character word the span gets start 5 and end 7, which is the word's place
        // after the prefix.
        val tvNetwordFind = activity.findViewById<TextView>(R.id.tvNetwordFind)
        // Highlights the search word, which starts after the five-character prefix
        tvNetwordFind.text =
            ("网络查找“" + activity.word + "”相关的人和群").getSpanColor(5, activity.word.length + 5)
        activity.dismissLoading()
    }

}
