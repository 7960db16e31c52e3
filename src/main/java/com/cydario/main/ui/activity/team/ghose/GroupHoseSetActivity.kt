/*
 * Shows and edits the group housekeeper settings for the group whose id arrives as the "account"
 * extra, which is kept as the view model's sessionId. After the listeners are set up, the team is
 * loaded from GroupManager on an IO coroutine and then applied on the main thread. The view
 * model's uiState LiveData drives the loading indicator, the toasts, the avatar strip and the
 * housekeeper state, and that state is requested again on every resume. Managers open a per-rule
 * editor from each row. Copying the configuration goes through a group picker opened for result, a
 * confirm dialog and then copyKeep.
 */
package com.cydario.main.ui.activity.team.ghose

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.recyclerview.widget.LinearLayoutManager

import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.enums.CouponType
import com.cydario.commonlib.uikit.model.GHouseState
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.main.R
import com.alibaba.android.arouter.launcher.ARouter
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.ActivityTeamGroupHoseBinding
import com.cydario.main.ui.activity.team.TeamAllMuteActivity
import com.cydario.main.model.GHouseAvatar
import com.cydario.main.ui.viewmodel.RouteNavigator
import com.cydario.main.ui.viewmodel.team.TeamSettingModel

import app.common2.HandlerPoster

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GroupHoseSetActivity :
    BaseTitleActivity<ActivityTeamGroupHoseBinding, TeamSettingModel>() {


    /**
     * Rows shared with the adapter; the click handler indexes this list by adapter position, so
     * its order must match what the adapter shows.
     */
    internal val listData = mutableListOf<GroupHoseSetType>()

    /**
     * Read only by the purchase entry: above zero opens the coupon list, and zero or less opens
     * the buy route.
     */
    internal var couponNum = 0

    /**
     * The adapter reads the view model's team and manager flag through this activity on each bind,
     * so calling notifyDataSetChanged after the team changes refreshes the set-state labels.
     */
    internal val adapter =
        GroupHoseSetActivityAdapter(this, layoutId = R.layout.main_item_group_set_layout, listData)

    override fun viewBindingContent(): ActivityTeamGroupHoseBinding =
        ActivityTeamGroupHoseBinding.inflate(layoutInflater, vb.c, true)

    override fun createObserver() {
        // Each flag is checked on its own, so one emission can trigger several actions; only
        // copyHouseKeep and showError dismiss the loading shown for showProgress.
        mViewModel.uiState.observe(this) { uiModel ->
            if (uiModel.showProgress) showLoading()
            if (uiModel.setUpGroup) toast(getString(R.string.setting_success))
            if (uiModel.copyHouseKeep) {
                dismissLoading()
                toast("复制成功")
            }
            uiModel.getHousekeepPortrait?.let {
                buildAvatar(it)
            }
            uiModel.getHousekeepState?.let {
                buildState(it)
            }
            uiModel.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
    }

    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.team_setting_group_ghouse))
        // Without the extra, the method returns here, so no listeners are attached and nothing is
        // loaded.
        intent.getStringExtra("account")?.let {
            mViewModel.sessionId = it
        } ?: return
        // Clears every row's set flag, so rows show as not set until a housekeeper state marks
        // them.
        listData.forEach { it.isSet = false }
        vt.g.layoutManager = LinearLayoutManager(this)
        vt.g.adapter = adapter
        // A rule's row opens its screen for the group, with the rule's type; only managers, whose
        // rows show their set state, set rules.
        adapter.setOnItemClickListener { _, _, position ->
            if (!mViewModel.isManager()) return@setOnItemClickListener
            val rule = listData[position]
            val screen = when (rule) {
                GroupHoseSetType.WELCOME_GROUP -> EditGroupWelActivity::class.java
                GroupHoseSetType.SPEECH_MANAGEMENT -> EditGroupHoseActivity::class.java
                GroupHoseSetType.SELF_HELP_QA, GroupHoseSetType.TIMED_MESSAGES -> EditGroupTextActivity::class.java
                GroupHoseSetType.GROUP_BLACKLIST_MANAGEMENT -> EditBlackListActivity::class.java
                GroupHoseSetType.SCREEN_BRUSHING_TEST -> EditScreenBrushingActivity::class.java
                GroupHoseSetType.AUTO_MUTE -> TeamAllMuteActivity::class.java
                GroupHoseSetType.ACTIVE_STATISTICS -> EditMemberActiveActivity::class.java
                GroupHoseSetType.JOIN_GROUP_VERIFICATION -> EditJoinVerifyActivity::class.java
                GroupHoseSetType.SIGN_IN_POINTS, GroupHoseSetType.EXIT_BLACK, GroupHoseSetType.NO_FORWARD -> AutoBlackActivity::class.java
                GroupHoseSetType.NO_DIGITAL -> EditDigitalActivity::class.java
                else -> return@setOnItemClickListener
            }
            // The editor receives the group id under "account" and the rule's type under "type",
            // for example "type" set to WELCOME_GROUP's type when EditGroupWelActivity opens.
            startActivity(Intent(this, screen).putExtra("account", mViewModel.sessionId).putExtra("type", rule.type))
        }
        vt.k.setOnClickDelayedListener {
            if (couponNum > 0) {
                ARouter.getInstance().build("/mine/couponList")
                    .withSerializable("type", CouponType.GROUP_HOUSE).navigation()
            } else {
                RouteNavigator.navigate("/mine/groupHouseBuy")
            }
        }
        vt.i.setOnClickDelayedListener {
            // Writes the converted checked value to the cached team first, so a later rebind or
            // refresh shows it, then sends it to the server as a string.
            val checked = vt.i.isChecked.toInt()
            mViewModel.team?.let {
                it.housekeepSuperManage = checked
            }
            mViewModel.setUpGroup(hashMapOf("housekeepSuperManage" to checked.toString()))
        }
        vt.h.setOnClickDelayedListener {
            val checked = vt.h.isChecked.toInt()
            mViewModel.team?.let {
                it.housekeepManage = checked
            }
            mViewModel.setUpGroup(hashMapOf("housekeepManage" to checked.toString()))
        }
        vt.e.setOnClickDelayedListener {
            // Opens the group picker with type 2 for this group; request code 100 routes its
            // result to processGHouseCopy through onActivityResult.
            ARouter.getInstance().build("/mine/createGroup")
                .withInt("type", 2)
                .withString("groupId", mViewModel.sessionId)
                .navigation(this, 100)
        }
        // The avatars come back through uiState.getHousekeepPortrait and are drawn by buildAvatar.
        mViewModel.getHousekeepPortrait()
        // The GroupManager lookup runs off the main thread, and only the switch and list updates
        // switch back to Main.
        runInLifeCycleIO {
            mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.sessionId)
            withContext(Dispatchers.Main) {
                refreshHousekeeperInfo()
            }
        }
    }

    // Syncs the switches with the loaded team and redraws the settings list
    private fun refreshHousekeeperInfo() {
        mViewModel.team?.let {
            vt.i.isChecked = it.housekeepSuperManage == 1
            vt.h.isChecked = it.housekeepManage == 1
        }
        adapter.notifyDataSetChanged()
    }

    private fun updateStateUi(state: GHouseState) {
        // The rules offered, the end time and the purchase entry, from the state just loaded.
        updateHoseState(state, this)
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and request codes other than 100 are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    processGHouseCopy(data)
                }
            }
        }
    }

    private fun processGHouseCopy(data: Intent?) {
        data?.let {
            // Missing extras become empty strings, so the dialog and copyKeep still run with empty
            // text.
            val groupIds = it.getStringExtra("groupIds").orEmpty()
            val groupNames = it.getStringExtra("groupNames").orEmpty()
            this.showMessageDialog("确定复制该群的群管家配置到群聊“${groupNames}”的群管家吗？",
                object : ICustomDialog {
                    // Loading is dismissed later through uiState, when copyHouseKeep or showError
                    // arrives.
                    override fun confirm() {
                        mViewModel.copyKeep(groupIds)
                    }

                    // Cancelling only closes the dialog and sends no request.
                    override fun cancel() {
                    }
                })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes saved in a rule editor show up when the user returns
        // here.
        mViewModel.getHousekeepState()
    }

    private fun buildAvatar(gHouseAvatars: List<GHouseAvatar>) {
        // Both views start hidden until avatars arrive; the adapter gets a new mutable copy of the
        // list.
        vt.c.visible()
        vt.d.visible()
        vt.c.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        vt.c.adapter = GroupHoseAvatarAdapter(this, R.layout.item_house_avatar_layout, gHouseAvatars.toMutableList())
    }

    private fun buildState(state: GHouseState) {
        // Reloads the team before applying the state, so rows rebinding in updateStateUi see the
        // current role.
        runInLifeCycleIO {
            mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.sessionId)
            withContext(Dispatchers.Main) {
                updateStateUi(state)
            }
        }
    }
}
