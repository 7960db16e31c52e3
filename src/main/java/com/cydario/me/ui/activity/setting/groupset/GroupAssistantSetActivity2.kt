/*
 * Manages the user's groups in batches over two tabs: groups they joined and groups they created.
 * Both tabs show a GroupAssistantSetFragment and share this activity's NotificationSetViewModel,
 * whose listData holds the selection state that the activity reads. The select-all box and the
 * option button keep a label showing how many groups are selected. Confirming calls
 * groupBatchOperation. LiveData observers route view-model updates to the companion functions,
 * which set the tab counts, refresh the list after a batch operation and show errors.
 */
package com.cydario.me.ui.activity.setting.groupset

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageBottomDialog
import com.cydario.commonlib.widget.setupWithViewPager2
import com.cydario.me.R
import com.cydario.me.databinding.MeActivityGroupAssistantSetLayout2Binding
import com.cydario.me.model.GroupSet
import com.cydario.me.ui.viewmodule.NotificationSetViewModel
import app.common2.HandlerPoster

/**
 * 描述  群组通知设置
 */
class GroupAssistantSetActivity2 :
    BaseTitleActivity<MeActivityGroupAssistantSetLayout2Binding, NotificationSetViewModel>() {


    /**
     * Pairs of tab title and page fragment in tab order. initTabLayout later gives each fragment
     * its "type" argument by index.
     */
    private val fragments = mutableListOf<Pair<String, Fragment>>(
        "我加入的群聊" to GroupAssistantSetFragment(),
        "我创建的群聊" to GroupAssistantSetFragment()
    )

    /**
     * Maps a tab index to the title TextView of its custom tab view, so handleUiState can add
     * counts to the titles. An entry stays null if the custom view has no tabName view.
     */
    private var tabs = HashMap<Int, TextView?>()

    override fun getHandler(): Handler = HandlerPoster.mainHandler

    /**
     * The right action bar is labelled "finish" and simply closes the screen.
     */
    override fun onRightClickListener(view: View) {
        finish()
    }


    /**
     * Each observer passes this activity to a companion function, so those functions reach the
     * views through the activity they are given.
     */
    override fun createObserver() {
        mViewModel.isSelectAll.observe(this) { setSelectAllChecked(this, it) }
        mViewModel.isSelect.observe(this) { onSelectionChanged(this, it) }
        val viewModel = mViewModel
        viewModel.uiState.observe(this) { handleUiState(this, viewModel, it) }
    }


    public override fun onViewCreated(savedInstanceState: Bundle?) {
        // pageIndex is fixed at 2 on the view model before any request is made.
        val page = 2
        mViewModel.pageIndex = page
        setTitle(getString(com.cydario.commonlib.R.string.manager_group_msg_set))
        setRightActionBar(label = getString(com.cydario.commonlib.R.string.finish))
        // The tabs are built before counts are requested. handleUiState writes into the tabs map
        // and skips titles whose entry is still missing.
        initTabLayout()
        mViewModel.groupCount()
        // Publishes the checkbox state to isSelectAll, whose observer writes the same value back
        // into the checkbox.
        vt.cbSelectAll.setOnClickListener {
            mViewModel.isSelectAll.value = vt.cbSelectAll.isChecked
            if (vt.cbSelectAll.isChecked) {
                // Counts every team in every node, not only the selected ones. For example, nodes
                // with 3 and 2 teams give a label count of 5.
                var groupCount = 0
                for (node in mViewModel.listData) {
                    node.teamList?.forEach {
                        groupCount++
                    }
                }
                vt.tvOption.text =
                    getString(if (mViewModel.tabIndex == 1) com.cydario.commonlib.R.string.exit_group_num2 else com.cydario.commonlib.R.string.exit_group_num, groupCount)
            } else {
                vt.tvOption.text =
                    getString(if (mViewModel.tabIndex == 1) com.cydario.commonlib.R.string.exit_group_num2 else com.cydario.commonlib.R.string.exit_group_num, 0)
            }
        }
        // The starting label uses the exit wording with 0, matching the first tab.
        vt.tvOption.text = getString(com.cydario.commonlib.R.string.exit_group_num, 0)
        vt.tvOption.setOnClickDelayedListener {
            val selectData = getSelectData()
            // With nothing selected, no dialog is shown; only a prompt to pick groups appears.
            if (selectData.isNotEmpty()) {
                val title =
                    if (mViewModel.tabIndex == 1) "您确定将选中的群解散吗？" else "您确定将选中的群退出吗？"
                showMessageBottomDialog(
                    title,
                    getString(com.cydario.commonlib.R.string.ok),
                    object : ICustomDialog {
                        override fun cancel() {}

                        override fun confirm() {
                            // The chosen items are joined by id with commas, e.g. ids 12 and 34
                            // become "12,34".
                            val ids = selectData.filter {
                                it.isSelect
                            }.joinToString(separator = ",") {
                                it.id
                            }
                            // The operation code follows the dialog wording: 4 on the
                            // created-groups tab (dismiss), 3 otherwise (exit).
                            mViewModel.groupBatchOperation(
                                if (mViewModel.tabIndex == 1) 4 else 3,
                                ids
                            )
                        }
                    }
                )
            } else {
                this.toast("请选择群")
            }
        }
    }


    /**
     * Flattens every node's teamList and keeps only the items whose isSelect is true, in list
     * order.
     */
    private fun getSelectData(): List<GroupSet> {
        val arrayList = arrayListOf<GroupSet>()
        mViewModel.listData.forEach { node ->
            node.teamList.forEach {
                if (it.isSelect) {
                    arrayList.add(it)
                }
            }
        }
        return arrayList
    }

    //群管理tab
    private fun initTabLayout() {
        // Swiping is turned off, so pages change only through the tabs. A limit of 2 keeps both
        // pages alive.
        vt.mViewPager.isUserInputEnabled = false
        vt.mViewPager.offscreenPageLimit = 2
        vt.mTabLayout.setupWithViewPager2(this, vt.mViewPager, fragments)
        fragments.forEachIndexed { index, data ->
            val tabAt = vt.mTabLayout.getTabAt(index)
            tabAt?.setCustomView(com.cydario.commonlib.R.layout.coomon_item_them_tab_layout)
            var textView = tabAt?.customView?.findViewById<TextView>(R.id.tabName)
            // Only the first tab starts in the theme colour. Other tabs keep the layout's colour
            // until the unselected callback greys them.
            if (index == 0) textView?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            tabs[index] = textView
            textView?.text = data.first
            val bundle = Bundle()
            // The joined tab gets type 4 and the created tab gets type 1. The arguments are set
            // after setupWithViewPager2 has received the fragments.
            if (index == 0) {
                bundle.putInt("type", 4)
            } else {
                bundle.putInt("type", 1)
            }
            data.second.arguments = bundle
        }
        vt.mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Switching tabs records the new index and clears select-all. The label is reset to 0
            // with the wording for that tab, then the tab title is coloured in the theme colour.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                mViewModel.tabIndex = tab.position
                vt.cbSelectAll.isChecked = false
                mViewModel.isSelectAll.value = false
                if (mViewModel.tabIndex == 1) {
                    vt.tvOption.text = getString(
                        com.cydario.commonlib.R.string.exit_group_num2,
                        0
                    )
                } else {
                    vt.tvOption.text = getString(
                        com.cydario.commonlib.R.string.exit_group_num,
                        0
                    )
                }
                tab.customView?.findViewById<TextView>(R.id.tabName)
                    ?.setTextColor(getKtxColor(com.cydario.baselib.R.color.themeColor))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tabName)?.setTextColor(
                    getKtxColor(com.cydario.commonlib.R.color.color_999999)
                )
            }
        })
    }

    /**
     * The screen's binding is inflated into the base activity's container and attached to it.
     */
    override fun viewBindingContent() =
        MeActivityGroupAssistantSetLayout2Binding.inflate(layoutInflater, vb.container, true)

    companion object {
        fun setSelectAllChecked(activity: GroupAssistantSetActivity2, t: Boolean) {
            activity.vt.cbSelectAll.isChecked = t
        }

        // The fields of one UI model are handled separately, so a single update can show loading,
        // set counts, finish a batch and show an error.
        fun handleUiState(
            activity: GroupAssistantSetActivity2,
            viewModel: NotificationSetViewModel,
            it: NotificationSetViewModel.UserUiModel
        ) {
            if (it.showProgress) {
                activity.showLoading()
            }
            // Missing keys count as 0. The first tab shows manageGroupCount plus joinGroupCount;
            // the second shows establishGroupCount. For example, 3, 5 and 2 give "我加入的群聊(8)" and
            // "我创建的群聊(2)".
            it.groupCount?.let { json ->
                var joinCount = 0
                var manageCount = 0
                if (json.has("establishGroupCount")) {
                    joinCount = json["establishGroupCount"].asInt
                }
                if (json.has("manageGroupCount")) {
                    manageCount += json["manageGroupCount"].asInt
                }
                if (json.has("joinGroupCount")) {
                    manageCount += json["joinGroupCount"].asInt
                }

                activity.tabs[0]?.run {
                    text = "${activity.fragments[0].first}(${manageCount})"
                }
                activity.tabs[1]?.run {
                    text = "${activity.fragments[1].first}(${joinCount})"
                }
            }

            // After a batch operation, an "UPDATE_GROUP_LIST" event is posted and the counts are
            // fetched again. That fetch comes back through this function and updates the tab
            // titles.
            if (it.groupBatchOperation) {
                activity.dismissLoading()
                LiveEventBus.get<String>("UPDATE_GROUP_LIST").post("")
                viewModel.groupCount()
            }
            it.showError?.let {
                activity.dismissLoading()
                activity.toast(it)
            }
        }

        // The label shows the number of items actually selected. A false value clears the checkbox
        // but leaves isSelectAll as it is.
        fun onSelectionChanged(activity: GroupAssistantSetActivity2, it: Boolean) {
            val selectData = activity.getSelectData()
            activity.vt.tvOption.text = activity.getString(
                if (activity.mViewModel.tabIndex == 1) com.cydario.commonlib.R.string.exit_group_num2
                else com.cydario.commonlib.R.string.exit_group_num, selectData.size
            )
            if (!it) {
                activity.vt.cbSelectAll.isChecked = false
            }
        }
    }
}
