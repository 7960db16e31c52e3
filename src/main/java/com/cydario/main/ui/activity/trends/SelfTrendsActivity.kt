package com.cydario.main.ui.activity.trends

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTrendsListLayoutBinding
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel

/**
 * One user's posts (extra "id"; one's own when it is the signed-in user, who can also publish and
 * sees how many posts wait for review).
 */
class SelfTrendsActivity : BaseVBActivity<ActivityTrendsListLayoutBinding, TrendsViewModel>() {

    private val userId by lazy { intent.getStringExtra("id") ?: com.cydario.commonlib.helper.ext.getUserId().orEmpty() }

    override fun viewBinding(): ActivityTrendsListLayoutBinding = ActivityTrendsListLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.tvTitle.setText(R.string.trends_self_title)
        val isSelf = userId == com.cydario.commonlib.helper.ext.getUserId()
        vb.tvPub.setKtxVisible(isSelf)
        vb.noticeLayout.setKtxVisible(isSelf)
        val click = View.OnClickListener { onAdapterClick(this, it) }
        vb.ivBack.setOnClickListener(click)
        vb.noticeLayout.setOnClickListener(click)
        vb.tvPub.setOnClickListener(click)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TrendsFragment().apply {
                    arguments = Bundle().apply {
                        putInt("type", 4)
                        putString("id", userId)
                    }
                })
                .commit()
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) { state ->
            state.getAuditCount?.get("count")?.asInt?.let { handleIntValue(this, it) }
        }
    }

    override fun onResume() {
        super.onResume()
        if (userId == com.cydario.commonlib.helper.ext.getUserId()) mViewModel.getAuditCount()
    }

    companion object {
        /** One's posts waiting for review: shown on the notice button (the review queue) when above 0. */
        @JvmStatic
        fun handleIntValue(activity: SelfTrendsActivity, value: Int?) {
            if (!checkReady(activity)) return
            if ((value ?: 0) > 0) {
                activity.vb.tvCount.visible()
                activity.vb.tvCount.text = value.toString()
            } else {
                activity.vb.tvCount.gone()
            }
        }

        @JvmStatic
        fun onAdapterClick(activity: SelfTrendsActivity, view: View) {
            when (view.id) {
                R.id.ivBack -> activity.finish()
                R.id.noticeLayout -> activity.startActivity(Intent(activity, ReviewTrendsActivity::class.java))
                R.id.tvPub -> activity.startActivity(Intent(activity, PubTrendsActivity::class.java))
            }
        }

        @JvmStatic
        fun checkReady(activity: SelfTrendsActivity): Boolean = !activity.isFinishing && !activity.isDestroyed
    }
}
