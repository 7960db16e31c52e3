/*
 * Lets the user create a friend group, or edit one passed in through the "model" extra, with the
 * members shown in a list. The view model's listData is the single member list: it is seeded from
 * the model, grows from a result for request code 100 and shrinks on confirmed long-press, and the
 * adapter shows that same list instance. Saving checks the name and members, builds a parameter
 * map whose keys differ between create and edit, and passes it to the view model. The uiState
 * observer then either closes the screen and posts UPDATE_GROUP_LIST, or shows the error.
 */
package com.cydario.main.ui.activity.friend

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.userId as currentUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.cydario.main.databinding.ActivityAddGroupFriendBinding
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.model.GroupingVo
import com.cydario.main.ui.viewmodel.GroupFriendViewModel
import com.orhanobut.logger.Logger
import socket.db.model.User

class AddGroupFriendActivity : BaseDbActivity<GroupFriendViewModel, ActivityAddGroupFriendBinding>() {

    // Set only when an existing group is passed in for editing
    private var model: GroupFriendModel? = null

    /**
     * Binds each member's name and portrait. The views are read as nullable, so a row layout
     * without one of these ids is skipped instead of crashing.
     */
    private val adapter = object : BaseQuickAdapter<GroupingVo, BaseViewHolder>(R.layout.item_friend_laayout) {
        override fun convert(holder: BaseViewHolder, item: GroupingVo) {
            val tvName: TextView? = holder.getView(R.id.tv_name)
            val tvOnline: TextView? = holder.getView(R.id.tv_online)
            val mHeadImageView: HeadImageView? = holder.getView(R.id.iv_avatar)
            tvName?.text = item.groupingUserName
            mHeadImageView?.loadAvatar(item.portrait)
        }
    }

    /**
     * For three members the label becomes "分组成员(3)". listData is not observed here, so this must
     * be called after every change to the list.
     */
    private fun setMemberCount() {
        mViewModel.memberCount.value = "分组成员(" + mViewModel.listData.size + ")"
    }

    override fun createObserver() {
        // A non-null newGrouping means the save succeeded. The group list is then told to refresh
        // through the event bus before this screen finishes. showError is shown independently of
        // newGrouping.
        mViewModel.uiState.observe(this) {
            it.newGrouping?.let {
                dismissLoading()
                toast("保存成功")
                LiveEventBus.get<Any>("UPDATE_GROUP_LIST").post("")
                this.finish()
            }
            it.showError?.let {
                dismissLoading()
                Logger.d(it)
                toast(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_group_friend
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the list keeps its current members.
        if (resultCode != RESULT_OK)
            return
        if (requestCode == 100 && data != null) {
            // Each returned User is appended as a GroupingVo built from its id, portrait and
            // showName. The members already in the list are not compared against the new ones.
            val list = (data.getSerializableExtra("list_data")) as ArrayList<User>
            list.forEach {
                mViewModel.listData.add(GroupingVo(it.id, it.portrait, it.showName))
            }
            // The adapter holds listData itself, so only a refresh is needed to show the new rows.
            adapter.notifyDataSetChanged()
            setMemberCount()
        }
    }

    override fun onNavigateRightClicked() {
        // The name is checked before the members, so a screen with neither shows only the name
        // prompt.
        if (mViewModel.groupName.value.isNullOrEmpty()) {
            toast("请填写分组名称")
            return
        }
        if (mViewModel.listData.isEmpty()) {
            toast("请添加分组成员")
            return
        }
        showMessageDialog("保存本次编辑？", "保存", true,
            object : ICustomDialog {
                override fun confirm() {
                    // Members with ids "7" and "9" give "7,9". Names are joined the same way and
                    // sent as groupingName.
                    val userIds = mViewModel.listData.joinToString(",") { it.memberId }.removeSuffix(",")
                    val names =
                        mViewModel.listData.joinToString(",") { it.groupingUserName }.removeSuffix(",")
                    val data = hashMapOf(
                        "groupingName" to names
                    )
                    // The keys change meaning between the two modes. When editing, groupingId is
                    // the edited group's id, userId holds the member ids and id holds userId. When
                    // creating, groupingId holds the member ids and userId holds userId.
                    if (model != null) {
                        data["newName"] = mViewModel.groupName.value.toString()
                        data["groupingId"] = model!!.groupingId
                        data["userId"] = userIds
                        data["id"] = userId.toString()
                    } else {
                        data["name"] = mViewModel.groupName.value.toString()
                        data["groupingId"] = userIds
                        data["userId"] = userId.toString()
                    }
                    mViewModel.newGrouping(data)
                }

                override fun cancel() {}
            })
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString =
            getString(if (model != null) R.string.create_group_title2 else R.string.create_group_title)
        options.rightString = getString(R.string.save)
        setToolBar(options)
    }

    override fun onBindViewModel(binding: ActivityAddGroupFriendBinding) {
        binding.viewModel = mViewModel
        binding.mRecyclerView.layoutManager = LinearLayoutManager(this@AddGroupFriendActivity)
        binding.mRecyclerView.adapter = adapter
        // In edit mode the existing members and name are loaded before the adapter receives the
        // list.
        if (intent.hasExtra("model")) {
            model = intent.getSerializableExtra("model") as GroupFriendModel
            mViewModel.listData.addAll(model!!.grouping)
            setMemberCount()
            mViewModel.groupName.value = model!!.groupingName
        }
        // The adapter is given the listData instance itself, so later add and remove calls on
        // listData change what it displays.
        adapter.setNewInstance(mViewModel.listData)
        adapter.setOnItemLongClickListener { _, _, position ->
            showMessageDialog("您确定移除该成员吗？", "确定", true,
                object : ICustomDialog {
                    override fun confirm() {
                        // position is the row that was long-pressed when the dialog opened.
                        mViewModel.listData.removeAt(position)
                        setMemberCount()
                        adapter.notifyDataSetChanged()
                    }

                    override fun cancel() {}
                })
            // Returning true consumes the long-press.
            true
        }

    }
}
