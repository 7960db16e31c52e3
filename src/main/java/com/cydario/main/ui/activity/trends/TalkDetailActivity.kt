/*
 * Displays the detail screen for the item whose id arrives in the intent extra "id". The id
 * requests the detail from TrendsViewModel, drives the release button and is passed to both tab
 * fragments. createObserver turns each uiState update into loading, header or error changes. The
 * handler overrides route all posting to HandlerPoster.mainHandler.
 */
package com.cydario.main.ui.activity.trends

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.databinding.ActivityTrendsTalkDetailLayoutBinding
import com.cydario.main.ui.activity.trends.ext.initTrendsTabLayout
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel
import app.common2.HandlerPoster

/**
 * 话题详情
 */
class TalkDetailActivity :
    BaseVBActivity<ActivityTrendsTalkDetailLayoutBinding, TrendsViewModel>() {

    /**
     * Lazy, so the intent is read on first use rather than at construction; null when the extra is
     * missing.
     */
    private val id by lazy { intent.getStringExtra("id") }
    
    
    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.tvLeft.setOnClickListener(::onBackClick)
        // With a null id the release button gets no click action and no detail request is made,
        // but the tabs are still built with a null "id" argument.
        id?.let { talkId ->
            vb.tvRelease.doClick {
                startPubTrends(subjectId = talkId, subjectName = intent.getStringExtra("subjectName"))
            }
            mViewModel.getTalkDetail(talkId)
        }
        initTabLayout()
    }
    
    private fun onBackClick(view: View) {
        finish()
    }
    
    
    private fun initTabLayout() {
        initTrendsTabLayout(
            mutableListOf("最新", "热门"), vb.mTabLayout, vb.mViewPager, null
        ) { pos ->
            val bundle = Bundle().apply {
                // Position 1 gets type 3 and every other position gets type 2, so with the two
                // titles below tab 0 gets 2 and tab 1 gets 3.
                putInt("type", if (pos == 1) 3 else 2)
                putString("id", id)
            }
            TrendsFragment().apply { arguments = bundle }
        }
    }
    
    override fun viewBinding(): ActivityTrendsTalkDetailLayoutBinding =
        ActivityTrendsTalkDetailLayoutBinding.inflate(layoutInflater)
    
    override fun createObserver() {
        mViewModel.uiState.observe(this) { uiState ->
            if (uiState.showProgress) {
                showLoading()
            }
            // Loading is dismissed only when a detail or an error is present, so a state that only
            // sets showProgress leaves the loading indicator up.
            uiState.getTalkDetail?.let {
                dismissLoading()
                // An empty description hides tvDetail; otherwise only its text is set, so its
                // visibility comes from the layout or an earlier state.
                if (it.describe.isEmptyBase()) {
                    vb.tvDetail.gone()
                } else {
                    vb.tvDetail.text = it.describe.toString()
                }
                vb.tvName.text = it.subjectName.toString()
                vb.tvInfo.text = it.mark.toString()
                // For example, a dynamicNum of 5 shows "5条动态".
                vb.tvCount.text = "${it.dynamicNum}条动态"
                vb.infoLayout.visible()
            }
            uiState.showError?.let {
                toast(it)
                dismissLoading()
            }
        }
    }
    
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }
    
    override fun post(runnable: Runnable): Boolean {
        // Routes through postDelayed with zero delay instead of posting directly.
        return postDelayed(runnable, 0)
    }
    
    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // The runnable is tagged with this activity as its token, so the callbacks can later be
        // removed by that token.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }
}
