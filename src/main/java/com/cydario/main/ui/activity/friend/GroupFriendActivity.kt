/*
 * Shows the user's friend groups in a pull-to-refresh list and lets them create, open or delete a
 * group. Each refresh calls the view model's getGrouping, and the uiState observer pushes the
 * returned list into the adapter. A confirmed long-press deletion calls delGrouping, and its
 * success triggers another refresh. A "UPDATE_GROUP_LIST" bus event also reloads the list.
 */
package com.cydario.main.ui.activity.friend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityGroupFriendBinding
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.ui.viewmodel.GroupFriendViewModel
import com.orhanobut.logger.Logger

class GroupFriendActivity : BaseDbActivity<GroupFriendViewModel, ActivityGroupFriendBinding>() {
    /**
     * Holds the binding handed to onBindViewModel so the observers can reach the refresh layout;
     * it is null until then, hence the safe calls.
     */
    private var binding: ActivityGroupFriendBinding? = null
    private val adapter = GroupFriendAdapter(R.layout.item_group_friend_layout)
    private var emptyView: View? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply {
            titleString = getString(R.string.friend_list_group)
            rightString = getString(R.string.create)
        })
    }

    override fun onNavigateRightClicked() {
        addGroup()
    }

    private fun addGroup() {
        startActivity(Intent(this, AddGroupFriendActivity::class.java))
    }

    override fun createObserver() {
        // Any post on this bus key reloads the list through the refresh listener set in
        // onBindViewModel.
        LiveEventBus.get("UPDATE_GROUP_LIST", String::class.java).observe(this) {
            binding?.refreshLayout?.autoRefresh()
        }
        mViewModel.run {
            uiState.observe(this@GroupFriendActivity) {
                // A non-null list ends the refresh animation; the empty view is made visible here
                // but never hidden again by this code.
                it.getGrouping?.run {
                    binding?.refreshLayout?.closeHeaderOrFooter()
                    if (isEmpty()) {
                        emptyView?.visible()
                    }
                    adapter.setNewInstance(toMutableList())
                }
                // A true delGrouping means the deletion went through, so the loading state is
                // dismissed and a refresh drops the removed group from the list.
                if (it.delGrouping) {
                    dismissLoading()
                    toast("删除成功")
                    binding?.refreshLayout?.autoRefresh()
                }
                // Errors also close the refresh header so the spinner does not keep running.
                it.showError?.run {
                    binding?.refreshLayout?.closeHeaderOrFooter()
                    Logger.d(this)
                    toast(this)
                }
            }
        }
    }

    override fun onBindViewModel(binding: ActivityGroupFriendBinding) {
        this.binding = binding
        binding.viewModel = mViewModel
        // Pulling down is the only path that requests groups; every autoRefresh call in this class
        // relies on this listener.
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.getGrouping()
        }
        // Load-more is off, so each result replaces the whole list through setNewInstance.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.mRecyclerView.run {
            layoutManager = LinearLayoutManager(this@GroupFriendActivity)
            adapter = this@GroupFriendActivity.adapter
        }
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_group_layout, null)
        emptyView?.findViewById<TextView>(R.id.tvAdd )?.setOnClickListener {
            addGroup()
        }
        // The empty view starts invisible so it does not show before the first result; the
        // observer reveals it when an empty list arrives.
        emptyView?.invisible()
        adapter.setEmptyView(emptyView!!)
        binding.refreshLayout.autoRefresh()

        // On confirm, the groupingId of the pressed row is sent for deletion; returning true
        // consumes the long press.
        adapter.setOnItemLongClickListener { adapter, _, position ->
            showMessageDialog("您确定删除该分组吗？", "确定", true, object : ICustomDialog {
                override fun confirm() {
                    val model = adapter.data[position] as GroupFriendModel
                    mViewModel.delGrouping(hashMapOf("groupingId" to model.groupingId))

                }

                override fun cancel() {

                }

            })
            true
        }
        // Opens the same screen used for creating a group, but passes the tapped group as the
        // "model" extra.
        adapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.data[position] as GroupFriendModel
            startActivity(Intent(this,AddGroupFriendActivity::class.java) // 普通Activity跳转实现
                    .putExtra("model",model))
        }
    }


}
