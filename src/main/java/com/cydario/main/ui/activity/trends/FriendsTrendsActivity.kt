package com.cydario.main.ui.activity.trends

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velretia.socket.xmpp.http.getService
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTrendsListLayoutBinding
import com.cydario.main.ui.activity.trends.fragment.TrendsFragment
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Friends' posts only (the discover entry when moments are limited to friends), with the
 * interaction notices and publish.
 */
@Route(path = "/main/trendFriend")
class FriendsTrendsActivity : BaseVBActivity<ActivityTrendsListLayoutBinding, TrendsViewModel>() {

    override fun viewBinding(): ActivityTrendsListLayoutBinding = ActivityTrendsListLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        vb.tvTitle.setText(R.string.trends_friend_title)
        val click = View.OnClickListener { onAdapterClick(this, it) }
        vb.ivBack.setOnClickListener(click)
        vb.noticeLayout.setOnClickListener(click)
        vb.tvPub.setOnClickListener(click)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, TrendsFragment().apply { arguments = Bundle().apply { putInt("type", 1) } })
                .commit()
        }
        // The list turns its own refresh off here once posts have come: the reloads it asks for (a
        // pin answered, a list update, a post published) are this screen's to make.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is TrendsFragment) f.mViewModel.uiState.observe(f.viewLifecycleOwner) { if (it.stickyTrends != null || it.updateTrendsList) reload(f) }
            }
        }, false)
    }

    override fun createObserver() {
        LiveEventBus.get("UPDATE_TRENDS_LIST", Any::class.java).observe(this) { supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().forEach { reload(it) } }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val body = withContext(Dispatchers.IO) { runCatching { getService().trendsMsgNum().execute().body() }.getOrNull() }
            handleIntValue(this@FriendsTrendsActivity, body?.getAsJsonObject("data")?.get("num")?.asInt)
        }
    }

    companion object {
        /** The unread interaction count: shown on the notice button when above 0. */
        @JvmStatic
        fun handleIntValue(activity: FriendsTrendsActivity, value: Int?) {
            if (!checkReady(activity)) return
            if ((value ?: 0) > 0) {
                activity.vb.tvCount.visible()
                activity.vb.tvCount.text = value.toString()
            } else {
                activity.vb.tvCount.gone()
            }
        }

        @JvmStatic
        fun onAdapterClick(activity: FriendsTrendsActivity, view: View) {
            when (view.id) {
                R.id.ivBack -> activity.finish()
                R.id.noticeLayout -> activity.startActivity(Intent(activity, TrendsNoticeActivity::class.java))
                R.id.tvPub -> activity.startActivity(Intent(activity, PubTrendsActivity::class.java))
            }
        }

        /** Reloads the list from its first page. */
        @JvmStatic
        fun reload(list: TrendsFragment) = list.onRefresh(list.vb.smartRefreshLayout)

        /** Whether the screen can still take updates. */
        @JvmStatic
        fun checkReady(activity: FriendsTrendsActivity): Boolean = !activity.isFinishing && !activity.isDestroyed
    }
}
