package com.cydario.main.widget

import android.view.View
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.cydario.commonlib.config.router.startAIChat
import com.cydario.main.R
import com.cydario.main.databinding.HomeHeaderLayoutBinding
import com.cydario.main.ui.fragment.ConversationFragment
import com.cydario.main.ui.fragment.CustomGroupingFragment
import com.cydario.main.ui.fragment.HomeFragment
import com.cydario.main.ui.view.AitSelfPopup
import com.cydario.main.ui.view.ImportantPopup
import com.cydario.main.ui.viewmodel.main.HomeViewModel

/**
 * 首页顶部的会话筛选：全部、单聊、群聊（同一个会话列表按类型过滤）和自定义分组（分组列表），
 * 以及 @我、重要的事、AI 助手三个入口。两个列表是 HomeFragment 的子 fragment，放在 content_layout 里。
 */
class HomeTabUtil(
    private val fragment: HomeFragment,
    private val vb: HomeHeaderLayoutBinding,
    private val viewModel: HomeViewModel
) {

    /** 会话列表（全部/单聊/群聊三个筛选共用） */
    val chatFragment: ConversationFragment by lazy {
        fragment.childFragmentManager.findFragmentByTag(TAG_CHAT) as? ConversationFragment ?: ConversationFragment()
    }

    private val groupingFragment: CustomGroupingFragment by lazy {
        fragment.childFragmentManager.findFragmentByTag(TAG_GROUPING) as? CustomGroupingFragment ?: CustomGroupingFragment()
    }

    /**
     * Wires the filters and the three entries; safe to call again (skin or top-setting change),
     * it keeps the checked filter and the fragment on screen.
     */
    fun initTabLayout() {
        vb.mRadioGroup.setOnCheckedChangeListener { _, checkedId -> onFilterChecked(checkedId) }
        if (vb.mRadioGroup.checkedRadioButtonId == View.NO_ID) {
            vb.tvAllMsg.isChecked = true
        } else {
            onFilterChecked(vb.mRadioGroup.checkedRadioButtonId)
        }
        vb.tvAit.setOnClickListener(HomeTabClickListener(this, 0))
        vb.tvImportantMain.setOnClickListener(HomeTabClickListener(this, 1))
        vb.tvAiMain.setOnClickListener(HomeTabClickListener(this, 2))
    }

    private fun onFilterChecked(checkedId: Int) {
        when (checkedId) {
            R.id.tvSingChatMsg -> showList(chatFragment, TAG_CHAT).also { viewModel.updateTabFilter(1) }
            R.id.tvGroupChatMsg -> showList(chatFragment, TAG_CHAT).also { viewModel.updateTabFilter(2) }
            R.id.tvCustomGrouping -> showList(groupingFragment, TAG_GROUPING)
            else -> showList(chatFragment, TAG_CHAT).also { viewModel.updateTabFilter(0) }
        }
    }

    private fun showList(target: Fragment, tag: String) {
        val fm = fragment.childFragmentManager
        val transaction = fm.beginTransaction()
        fm.fragments.filter { it !== target }.forEach { transaction.hide(it) }
        if (target.isAdded) transaction.show(target) else transaction.add(R.id.content_layout, target, tag)
        transaction.commitNowAllowingStateLoss()
    }

    /** 自定义分组有未读时在标签上显示红点 */
    fun setCustomGroupingUnRead(show: Boolean) {
        vb.tvCustomGrouping.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (show) R.drawable.red_dot_drawable else 0, 0
        )
    }

    companion object {
        private const val TAG_CHAT = "home_chat"
        private const val TAG_GROUPING = "home_grouping"

        /** @我的消息 */
        @JvmStatic
        fun onAitClick(util: HomeTabUtil, view: View) {
            XPopup.Builder(view.context).asCustom(AitSelfPopup(view.context)).show()
        }

        /** 重要的事 */
        @JvmStatic
        fun onImportantMainClick(util: HomeTabUtil, view: View) {
            XPopup.Builder(view.context).asCustom(ImportantPopup(view.context)).show()
        }

        /** AI 助手 */
        @JvmStatic
        fun onAiMainClick(util: HomeTabUtil, view: View) {
            startAIChat()
        }
    }
}
