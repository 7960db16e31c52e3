/*
 * Shows hot topics in a recycler list backed by TrendsViewModel and opens TalkDetailActivity for a
 * topic the user taps. loadData asks the view model for the list. The result comes back through
 * uiState, where the observer set up in createObserver submits it to the adapter or shows an error
 * toast.
 */
package com.cydario.main.ui.activity.trends.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.model.TalkModel
import com.cydario.main.ui.activity.trends.TalkDetailActivity
import com.cydario.main.ui.activity.trends.adapter.SelectTalkAdapter
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel
import app.common2.HandlerPoster
import java.io.Serializable

/**
 * 热门话题
 */
class TrendsHotTalkFragment : BaseRecyclerFragment<TalkModel, TrendsViewModel>(), HandlerPoster {

    override fun buildViews() {
        setAdapter(SelectTalkAdapter())
        setOnItemClick { position ->
            val item = getPositionItem(position)
            // Only two values are passed to the detail screen: the topic's id and its subjectName.
            val pairs = arrayOf<Pair<String, Any?>>(
                "id" to item.id,
                "subjectName" to item.subjectName)
            // If the fragment is no longer attached to an activity, the tap is ignored.
            val activity = activity ?: return@setOnItemClick
            val intent = Intent(activity, TalkDetailActivity::class.java)
            // 按值的类型放入对应的 extra，未知类型忽略
            for ((key, value) in pairs) {
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Serializable -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                    else -> Unit
                }
            }
            startActivity(intent)
        }
    }

    override fun createObserver() {
        // Because the fragment is the lifecycle owner, updates arrive only while the fragment is
        // at least started, and the observer is removed when it is destroyed.
        mViewModel.uiState.observe(this) { handleUiModel(this, it) }
    }

    override fun loadData() {
        mViewModel.getTalkList()
    }

    private companion object {
        /**
         * Each field is handled on its own. A model that holds both a list and an error submits
         * the list and shows the toast, and null fields are skipped.
         */
        private fun handleUiModel(fragment: TrendsHotTalkFragment, uiModel: TrendsViewModel.TrendsUiModel) {
            uiModel.getTalkList?.let { fragment.submitList(it) }
            uiModel.showError?.let { it.toast() }
        }
    }
}
