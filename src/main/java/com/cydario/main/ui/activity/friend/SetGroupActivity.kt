/*
 * Lets the user set a friend's remark and groups and saves both in one request. onBindViewModel
 * reads the friend id from the intent, loads the stored display name into mark in the background
 * and asks for the friend's current groups. createObserver fills groupList from that reply and
 * shows the joined names. A pick from another screen replaces groupList and saves at once. The
 * title bar's right button saves too, and closes the screen once the save succeeds.
 */
package com.cydario.main.ui.activity.friend

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.common2.HandlerPoster
import com.velretia.socket.xmpp.UserManager
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.commonlib.business.activity.BaseDbActivity
import com.cydario.commonlib.helper.logger.toast
import com.cydario.main.R
import com.cydario.main.databinding.ActivitySetGroupBinding
import com.cydario.main.model.FriendsGroupingVo
import com.cydario.main.model.GroupFriendModel
import com.cydario.main.ui.viewmodel.GroupFriendViewModel

class SetGroupActivity : BaseDbActivity<GroupFriendViewModel, ActivitySetGroupBinding>() {

    /**
     * Holds the last picker result, cast unchecked from the "list_data" extra.
     */
    private var listSelect: ArrayList<GroupFriendModel>? = null

    /**
     * Shared by loading, picking and saving, and its order sets the order of ids sent. Loading
     * appends to it and picking replaces it.
     */
    private var groupList: MutableList<FriendsGroupingVo> = mutableListOf()

    /**
     * Builds the request map from groupList and mark. For example, groups with ids "3" and "7"
     * give groupingId "3,7". An empty list, or an empty or null mark, is sent as a single space
     * rather than left out.
     */
    private fun updateRemarkGroup(isDialog: Boolean = true) {
        val map = HashMap<String, String>()
        if (groupList.isNotEmpty()) {
            val groupingIds = groupList.joinToString(",") { it.groupingId }.removeSuffix(",")
            map["groupingId"] = groupingIds
        } else {
            map["groupingId"] = " "
        }
        if (mViewModel.mark.value != null && !mViewModel.mark.value.toString().isEmptyBase()) {
            map["mark"] = mViewModel.mark.value.toString()
        } else {
            map["mark"] = " "
        }
        map["userId"] = mViewModel.userId.toString()
        mViewModel.modifyRemarksAndGrouping(map, isDialog)
    }

    /**
     * Saves with the loading dialog shown.
     */
    override fun onNavigateRightClicked() {
        updateRemarkGroup()
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {

            if (it.showProgress) {
                showLoading()
            }

            // Appends the fetched groups and mirrors their joined ids into groupIds and their
            // joined names into groupName.
            it.getFriendsGrouping?.let { groupFriendModelList ->
                dismissLoading()
                groupList.addAll(groupFriendModelList)
                val groupIds = groupList.joinToString(",") { it.groupingId }.removeSuffix(",")
                mViewModel.groupIds = groupIds
                mViewModel.groupName.value =
                    groupList.joinToString(",") { it.name }.removeSuffix(",")
            }

            // Success of either save path ends up here, so a picker save also closes the screen
            // once it completes.
            if (it.modifyRemarksAndGrouping) {
                dismissLoading()
                toast("保存成功")
                finish()
            }

            it.showError?.run {
                dismissLoading()
                toast(this)
            }
        }
    }


    override public fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    /**
     * A zero delay routes plain posts through the same delayed path.
     */
    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        // Passes the activity as the token, so all its callbacks can be removed from the shared
        // main handler together.
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }


    override fun getLayoutId(): Int = R.layout.activity_set_group

    override fun onBindViewModel(binding: ActivitySetGroupBinding) {
        binding.viewModel = mViewModel
        mViewModel.userId = intent.getStringExtra("account")
        // Uses postValue because this block runs off the main thread; the groups request below
        // starts without waiting for it.
        runInLifeCycleIO {
            mViewModel.user = UserManager.instance.getByFriendId("${mViewModel.userId}")
            //db操作
            mViewModel.mark.postValue(mViewModel.user?.showName)
        }
        mViewModel.getFriendsGrouping()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(
            ToolBarOptions().apply {
                titleString = getString(R.string.set_friend_group)
                rightString = getString(com.cydario.commonlib.R.string.finish)
            }
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the group picker's request code with RESULT_OK is handled. A cancelled pick keeps
        // the current groups.
        if (resultCode == RESULT_OK &&
            requestCode == 0x63
        ) {
            val serializableExtra = data?.getSerializableExtra("list_data")
            listSelect = serializableExtra as ArrayList<GroupFriendModel>
            mViewModel.groupName.value = listSelect?.joinToString(","){it.groupingName}?.removeSuffix(",")
            groupList.clear()
            listSelect?.forEach {
                groupList.add(FriendsGroupingVo(it.groupingId, it.groupingName))
            }

            // Saves as soon as groups come back from the picker, with no loading dialog; the
            // screen stays open (only a save from the title bar finishes it).
            updateRemarkGroup(false)
        }
    }
}
