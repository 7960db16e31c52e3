/*
 * Shows a list of TrendsModel items that the view model loads through getReviewTrends and pushes
 * back through its uiState LiveData. The observer hands each non-null list to submitList and
 * toasts any error text. Rows are drawn by a TrendsAdapter that is given the logged-in user.
 * Tapping a row's avatar opens that user's profile. Tapping its talk view opens TalkDetailActivity
 * with the row's subjectId as the "id" extra.
 */
package com.cydario.main.ui.activity.trends

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import com.velretia.socket.model.TrendsModel
import com.cydario.baselib.R.color
import com.cydario.commonlib.business.activity.BaseRecyclerActivity
import com.cydario.commonlib.config.router.startUserInfo
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.ui.activity.trends.adapter.TrendsAdapter
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel
import app.common2.HandlerPoster
import java.io.Serializable
import java.util.ArrayList

class ReviewTrendsActivity : BaseRecyclerActivity<TrendsModel, TrendsViewModel>() {

    /**
     * Built lazily on first access, which happens in buildViews, so one adapter instance serves
     * the activity's whole life.
     */
    private val mAdapter: TrendsAdapter by lazy {
        TrendsAdapter(6)
    }


    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun buildViews() {
        setTitle("话题审核")
        // The user is handed to the adapter before setAdapter, so rows bound after attachment can
        // already read it.
        mAdapter.setUser(loginUserInfo())
        setAdapter(mAdapter)
        // The callback receives the tapped child view and the row position, and the model is
        // looked up by that position.
        setOnItemChildClick { view, i ->
            val item = getPositionItem(i)
            val trendsModel = item
            when (view.id) {
                R.id.ivAvatar -> {
                    // Passes the row's userId together with the fixed 11 that this screen always
                    // uses.
                    startUserInfo(trendsModel.userId, 11)
                }

                R.id.tvTalk -> {
                    val intent = Intent(
                        this,
                        TalkDetailActivity::class.java
                    )
                    // Copy each extra onto the intent according to its runtime type
                    for ((key, value) in arrayOf<Pair<String, Any?>>("id" to trendsModel.subjectId)) {
                        // With a single pair, only the first branch matching subjectId's runtime
                        // type runs. A String also matches CharSequence and Serializable, but it
                        // is stored through the String branch because that check comes first. A
                        // null value matches no branch and falls to else, so no "id" extra is
                        // written.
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
                            is ArrayList<*> -> intent.putExtra(key, value as Serializable)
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
                    // The activity is started even when the loop added no extra.
                    startActivity(intent)
                }
            }
        }
    }

    override fun loadData() {
        // Nothing is returned here; results arrive through uiState, which createObserver watches.
        mViewModel.getReviewTrends(requestMap)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { data->
            data.getSquareDynamicList?.also {
                submitList(it)
            }
            data.showError?.also {
                toast(it)
            }
        }
    }

    override fun setEmptyView() {
        // Shown with this image, text and white text color when the list has nothing to display.
        addEmptyView(R.mipmap.trends_empty, "空空如也~", textColor = color.white.getKtxColor())
    }
}
