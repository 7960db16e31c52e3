package com.cydario.main.ui.activity.trends

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonObject
import com.velretia.socket.xmpp.http.getService
import com.cydario.commonlib.business.activity.BaseVBActivity
import com.cydario.commonlib.helper.ext.isDynamicSubjectSwitch
import com.cydario.main.R
import com.cydario.main.databinding.ActivityTrendsLayoutBinding
import com.cydario.main.ui.viewmodel.trends.TrendsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The moments home: the square, topics (when the topic switch is on) and friends' posts in tabs,
 * with the interaction notices (and their unread count), search and publish.
 */
@Route(path = "/main/trends")
class TrendsActivity : BaseVBActivity<ActivityTrendsLayoutBinding, TrendsViewModel>() {

    override fun viewBinding(): ActivityTrendsLayoutBinding = ActivityTrendsLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val subjectSwitch = isDynamicSubjectSwitch()
        val factory = TrendsTabFragmentFactory(subjectSwitch)
        val titles = listOf(
            getString(R.string.trends_tab_square),
            getString(if (subjectSwitch) R.string.trends_tab_talk else R.string.trends_tab_friend),
        ) + if (subjectSwitch) listOf(getString(R.string.trends_tab_friend)) else emptyList()
        vb.mViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size
            override fun createFragment(position: Int): Fragment = factory(position)
        }
        TabLayoutMediator(vb.mTabLayout, vb.mViewPager) { tab, position -> tab.text = titles[position] }.attach()
        val click = View.OnClickListener { onAdapterClick(this, it) }
        vb.ivBack.setOnClickListener(click)
        vb.noticeLayout.setOnClickListener(click)
        vb.tvSearch.setOnClickListener(click)
        vb.tvPub.setOnClickListener(click)
    }

    override fun createObserver() {
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val num = withContext(Dispatchers.IO) {
                runCatching { getService().trendsMsgNum().execute().body() }.getOrNull()
            }
            handleEvent(this@TrendsActivity, num)
        }
    }

    companion object {
        /** The unread interaction count (a reply of dynamic/interaction/msg/num, or a number). */
        @JvmStatic
        fun handleEvent(activity: TrendsActivity, value: Any?) {
            val num = when (value) {
                is Number -> value.toInt()
                is JsonObject -> value.getAsJsonObject("data")?.get("num")?.asInt ?: 0
                else -> 0
            }
            activity.updateCountText(num)
        }

        /** The title bar's buttons. */
        @JvmStatic
        fun onAdapterClick(activity: TrendsActivity, view: View) {
            when (view.id) {
                R.id.ivBack -> activity.finish()
                R.id.noticeLayout -> activity.startActivity(Intent(activity, TrendsNoticeActivity::class.java))
                R.id.tvSearch -> activity.startActivity(Intent(activity, SearchTrendsActivity::class.java))
                R.id.tvPub -> activity.startActivity(Intent(activity, PubTrendsActivity::class.java))
            }
        }
    }
}
