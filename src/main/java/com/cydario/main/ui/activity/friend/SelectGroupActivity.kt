/*
 * Lets the user pick or create friend groups for one contact. A labels view shows every group, and
 * a tags edit text mirrors the chosen names. The view model loads groups on bind, and groupBuild
 * then fills the labels and pre-enters tags for groupIds. Label clicks and tag edits update each
 * other. A tag that names no known group triggers newGrouping, whose result is appended and
 * reselected. Confirming returns the selected label data.
 */
package com.cydario.main.ui.activity.friend

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common2.HandlerPoster
import tags.TagItem
import tags.TagsListener
import com.velretia.socket.xmpp.ConfigOptions
import com.velretia.socket.xmpp.UserManager
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.R as CommonR
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.label.LabelsView
import com.cydario.commonlib.widget.label.LabelTextProvider
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySelectGroupBinding
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.ui.viewmodel.GroupFriendViewModel
import java.util.ConcurrentModificationException

class SelectGroupActivity : BaseDbActivity<GroupFriendViewModel, ActivitySelectGroupBinding>() {
    private var binding: ActivitySelectGroupBinding? = null
    private var groupIds: String? = null
    private var user: User? = null
    private val groupList = ArrayList<GroupFriendModel>()
    /**
     * Mirrors the tags in the edit text. It is rewritten on every tags change and is used to map
     * group names to label indices.
     */
    private val selectList = ArrayList<TagItem>() //选中的标签数据

    override fun onBindViewModel(binding: ActivitySelectGroupBinding) {
        this.binding = binding
        binding.viewModel = mViewModel

        // Read before requesting groups, so groupBuild can see it when the groups arrive.
        groupIds = intent.getStringExtra("groupIds")
        mViewModel.getGrouping()
    }

    override fun getLayoutId() = R.layout.activity_select_group

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val optionsString = ToolBarOptions()
        optionsString.titleString = getString(R.string.set_friend_group2)
        optionsString.rightString = getString(CommonR.string.finish)
        setToolBar(optionsString)
        // The contact is looked up on an IO coroutine, and user stays null until that finishes.
        runInLifeCycleIO {
            user = UserManager.getInstance().getByFriendId(
                intent.getStringExtra("account") ?: ""
            )
        }
        binding?.labelsView?.setOnLabelClickListener { _: TextView?, data: Any?, _: Int ->
            val model = data as GroupFriendModel
            // isSelect is whether the clicked group is among the labels view's selected data.
            val isSelect = binding?.labelsView?.selectLabelDatas?.contains(model) == true
            if (isSelect) {
                // A selected group with no matching tag does not become a tag. Instead its name,
                // prefixed with a space, is put into groupName.
                if (selectList.map { it.data.source }
                        .contains(model.groupingName).not()) { //选中后,如果选中名称不在标签中
                    mViewModel.groupName.value = " ${model.groupingName}"
                    return@setOnLabelClickListener
                }
            }
            // On deselection, the first tag whose source equals the group name is removed and the
            // handler returns at once. Any ConcurrentModificationException raised while iterating
            // selectList is caught and ignored.
            if (!isSelect) { //没有选中,在已有的标签中删除
                try {
                    selectList.forEach { itemData: TagItem ->
                        if (itemData.data.source == model.groupingName) {
                            db.tagsEditText.removeTag(db.tagsEditText.editableText, itemData, false)
                            return@setOnLabelClickListener
                        }
                    }
                } catch (e: ConcurrentModificationException) {

                }
            }
        }
        db.tagsEditText.setTagsListener(object : TagsListener {
            override fun onTagsChanged(tags: MutableList<TagItem>) {
                // Rebuilds selectList from the tags, then collects the label index of each tag
                // that matches a group. For example, tags A and C with groups [A, B, C] give
                // selects [0, 2].
                selectList.clear()
                selectList.addAll(tags)
                val selects = ArrayList<Int>()
                selectList.forEach { tagItem ->
                    if (groupList.map { it.groupingName }
                            .contains(tagItem.data.source).not()) { //选中后,如果选中名称不在标签中
                        // A tag naming no loaded group requests a new group and is left out of
                        // selects. return@forEach only skips to the next tag.
                        newGrouping(tagItem.data.source)
                        return@forEach
                    }
                    groupList.forEachIndexed { index, model ->
                        if (tagItem.data.source == model.groupingName) {
                            selects.add(index)
                        }
                    }
                }
                binding?.labelsView?.setSelects(selects)
            }

            override fun onEditingFinished() {
            }

        })

    }

    /**
     * 显示全部分组，并把 groupIds 对应的分组填入标签输入框
     */
    private fun groupBuild(list: List<GroupFriendModel>) {
        groupList.clear()
        groupList.addAll(list)
        // Each label shows its group's groupingName, or empty text for a null item.
        binding?.labelsView?.setLabels(groupList, LabelTextProvider<GroupFriendModel> { label, position, data -> data?.groupingName ?: ""})
        if (groupIds != null) {
            // With groupIds "2,5", the groups with ids 2 and 5 become tags, each name prefixed
            // with a space as in the click handler.
            val ids = groupIds!!.split(",")
            val disable = ArrayList<CharSequence>()
            groupList.forEach { groupFriend ->
                ids.forEach { id ->
                    if (id == groupFriend.groupingId) {
                        disable.add(" ${groupFriend.groupingName}")
                    }
                }
            }
            db.tagsEditText.setTags(*disable.toTypedArray())
        }
    }

    private fun newGrouping(name: String) {
        // The request carries the contact's nickname and id plus the login id, each converted with
        // toString.
        val params =
            hashMapOf(
                "groupingName" to user?.nickName.toString(),
                "name" to name,
                "userIds" to user?.id.toString(),
                "userId" to ConfigOptions.getLoginId().toString(),
            )
        mViewModel.newGrouping(params)
    }

    override fun createObserver() {
        // One state can carry several outcomes. Each non-null field is handled in turn, and each
        // of these handlers hides the loading indicator.
        mViewModel.uiState.observe(this, Observer {
            if (it.showProgress) {
                showLoading()
            }
            it.newGrouping?.run {//新建分组成功
                dismissLoading()
                // The created group is appended so the pending tag now matches a label.
                // setLableSelect then redraws the labels and reselects them.
                groupList.add(this)
                setLableSelect()
            }
            it.getGrouping?.run { // 获取分组成功了
                dismissLoading()
                groupBuild(this)
            }
            it.showError?.run {// 请求失败
                dismissLoading()
                this@SelectGroupActivity.toast(this)
            }
        })
    }

    override fun onNavigateRightClicked() {
        // Finishing requires a typed group name or at least one tag.
        if (mViewModel.groupName.value.isNullOrEmpty() && selectList.isEmpty()) {
            toast("请输入或选择分组")
            return
        } else {
            selectFinish()
        }
    }

    private fun selectFinish() {
        val list = ArrayList<Any?>()
        // The result carries the labels view's selected data under list_data with RESULT_OK.
        list.addAll(binding!!.labelsView!!.selectLabelDatas)
        val intent = Intent()
        intent.putExtra("list_data", list)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // post goes through postDelayed with zero delay, and postAtTime uses the shared main
        // handler with this activity as the token.
        return this.postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable,
            this,
            uptimeMillis
        )
    }

    /**
     * 设置选中标签
     */
    private fun setLableSelect() {
        // Recomputes indices for all current tags against groupList. The labels are then reset
        // before the selection is applied, so a newly added group appears and is selected.
        val select = ArrayList<Int>()
        selectList.forEach { item: TagItem ->
            groupList.forEachIndexed { index, groupFriendModel ->
                if (item.data.source == groupFriendModel.groupingName) {
                    select.add(index)
                }
            }
        }
        binding?.labelsView?.setLabels(
            groupList,
            LabelTextProvider<GroupFriendModel> { label, position, data -> data?.groupingName ?: ""})
        binding?.labelsView?.setSelects(select)
    }
}
