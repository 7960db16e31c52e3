package com.cydario.main.ui.activity.notice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.business.viewmodel.BaseViewModel
import com.cydario.main.databinding.ActivityTeamNoticeLayoutBinding
import com.cydario.main.ui.view.TeamNoticeDialog

/**
 * 群通知: one TeamNoticeFragment page per notice type.
 */
class TeamNoticeActivity2 : BaseTitleActivity<ActivityTeamNoticeLayoutBinding, BaseViewModel>() {

    // Type 1: requests and members' invitations waiting for me as owner or manager; 2: my own
    // requests; 3: invitations to me.
    private val types = listOf(1, 2, 3)
    private val tabTitles: MutableList<String> = mutableListOf("入群审核", "我的申请", "群邀请")

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(com.cydario.commonlib.R.string.recent_loc_name6))
        setRightActionBar(com.cydario.baselib.R.mipmap.nav_ico_more)
        vt.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return TeamNoticeFragment().apply {
                    arguments = Bundle().apply { putInt("type", types[position]) }
                }
            }

            override fun getItemCount(): Int = tabTitles.size
        }
        TabLayoutMediator(vt.tabLayout, vt.viewPager, true, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun onRightClickListener(view: View) {
        // The sheet acts on the page shown (tagged "f<position>" by FragmentStateAdapter): its view
        // model holds the notice type the sheet sends, and that page reloads when the answer comes.
        val page = supportFragmentManager.findFragmentByTag("f${vt.viewPager.currentItem}") as? TeamNoticeFragment ?: return
        XPopup.Builder(this).hasShadowBg(false)
            .asCustom(TeamNoticeDialog(this, page.mViewModel)).show()
    }

    override fun createObserver() {

    }

    override fun viewBindingContent(): ActivityTeamNoticeLayoutBinding {
        return ActivityTeamNoticeLayoutBinding.inflate(layoutInflater, vb.container, true)
    }
}
