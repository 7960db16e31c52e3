/*
 * Shows one page of points history, either gains or spending, depending on the type passed in its
 * arguments. loadData sends that type with the base request map to IntegralViewModel. The observer
 * feeds getScoreDetail results to submitList. On showError it closes the list's header or footer
 * and shows a toast.
 */
package com.cydario.me.ui.activity.aty

import android.os.Handler
import app.common2.HandlerPoster
import com.cydario.commonlib.business.BaseRecyclerFragment
import com.cydario.commonlib.helper.ext.add
import com.cydario.commonlib.helper.logger.toast
import com.cydario.me.R
import com.cydario.me.model.MyIntegralModel
import com.cydario.me.ui.viewmodule.IntegralViewModel

/**
 * @Description: 积分流水
 */
class MyIntegralFragment : BaseRecyclerFragment<MyIntegralModel, IntegralViewModel>() {
    /**
     * Falls back to 1 when arguments are missing or hold no "type", so a bare fragment shows the
     * first tab's records.
     */
    private val state: Int by lazy { arguments?.getInt("type", 1) ?: 1 }
    /**
     * One adapter per fragment instance, created with the fragment and handed to the base class in
     * buildViews.
     */
    private val adapter = MyIntegralAdapter(R.layout.me_item_integral_layout)

    override fun buildViews() {
        setAdapter(adapter)
    }

    override fun loadData() {
        // Adds the page type as a string, for example "1" or "2", to the base class's request map.
        mViewModel.getScoreDetail(getRequestMap().add("type", state.toString()))
    }

    override fun createObserver() {
        // The fragment is the lifecycle owner, so results stop arriving once it is destroyed.
        mViewModel.uiState.observe(this@MyIntegralFragment) {
            handleUiState(it)
        }
    }

    private fun handleUiState(requestResponseUiState: IntegralViewModel.IntegralUiModel) {
        requestResponseUiState.getScoreDetail?.let {
            submitList(it)
        }
        requestResponseUiState.showError?.let {
            // Closes the list's header or footer before the toast, so a refresh or load that
            // failed does not leave its indicator showing.
            closeHeaderOrFooter()
            it.toast()
        }
    }

    override fun getHandler(): Handler {
        // Returns the shared main-thread handler.
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // Sends an immediate post through postDelayed with zero delay.
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Posts on the shared handler with this fragment as the token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
}
