/*
 * Screen that switches one group housekeeping rule on or off, with the rule picked by the "type"
 * intent extra: a sign-in points flag, a no-forward rule paired with a no-collection rule, or a
 * default rule. On creation it reads the group from GroupManager off the main thread. It then
 * either sets the first switch from the group's flag or asks the view model for the current rule
 * lists. The observer turns those lists into switch states and keeps the last record of each, so
 * turning a switch off can delete that record by id.
 */
package com.cydario.main.ui.activity.team.ghose

import android.os.Bundle
import android.os.Handler

import app.common2.HandlerPoster
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.main.R
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.ActivityAutoBlackLayoutBinding
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoBlackActivity : BaseTitleActivity<ActivityAutoBlackLayoutBinding, EditGroupHoseViewModel>() {
    /**
     * Record behind switch d; its id is the one sent to delGroupHousekeep when d is turned off.
     * model2 plays the same part for switch e.
     */
    private var model: HouseKeep? = null
    private var model2: HouseKeep? = null

    override fun createObserver() {
        val viewModel = mViewModel
        viewModel.uiState.observe(this) { uiModel ->
            val groupBlackList = uiModel.getGroupHousekeep
            if (groupBlackList != null) {
                // Loading is dismissed only on the first list, since the second list is requested
                // only in NO_FORWARD mode.
                dismissLoading()
                buildViews(groupBlackList)
            }
            val groupBlackList2 = uiModel.getGroupHousekeep2
            if (groupBlackList2 != null) {
                buildViews2(groupBlackList2)
            }
            val showError: String? = uiModel.showError
            showError?.let {
                dismissLoading()
                toast(it)
            }
            // When the state reports that a rule was set, the lists are fetched again. The second
            // list is fetched only in NO_FORWARD mode, so both switches reflect the server
            // afterwards.
            val setGroupBlack = uiModel.setGroupHousekeep
            if (setGroupBlack) {
                viewModel.getGroupHousekeep()
                if (viewModel.type == GroupHoseSetType.NO_FORWARD) {
                    viewModel.getGroupHousekeep(GroupHoseSetType.NO_COLLECTION.type)
                }
                dismissLoading()
            }
        }
    }

    override fun getHandler(): android.os.Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        // A delay of 0 routes plain posts through postDelayed, so both paths share one code path.
        return postDelayed(runnable, 0)
    }

    override fun postAtTime(runnable: Runnable, time: Long): Boolean {
        // The activity is passed as the token, so runnables posted this way can later be removed
        // from the shared main handler by that token.
        return getHandler().postAtTime(runnable, this, time)
    }

    // The last record of the list is the active rule
    private fun buildViews(list:List<HouseKeep>){
        // An empty list leaves the switch as it was and keeps any earlier record.
        if (list.isNotEmpty()){
            model = list[list.size - 1]
            vt.d.isChecked = true
        }
    }
    private fun buildViews2(list:List<HouseKeep>){
        if (list.isNotEmpty()){
            model2 = list[list.size - 1]
            vt.e.isChecked = true
        }
    }
    /**
     * Inflates the content into the base container vb.c and attaches it right away.
     */
    override fun viewBindingContent() = ActivityAutoBlackLayoutBinding.inflate(layoutInflater, vb.c, true)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mViewModel.sessionId = intent.getStringExtra("account")
        // Without a "type" extra this falls back to EXIT_BLACK, which takes the final else branch
        // below.
        mViewModel.type = GroupHoseSetType.typeOfValue(intent.getIntExtra("type",GroupHoseSetType.EXIT_BLACK.type))
        val titleStr = if (mViewModel.type==GroupHoseSetType.NO_FORWARD){
            vt.c.visible()
            vt.f.text = "群成员禁止发送转发消息"
            vt.g.text = "群成员禁止发送收藏消息"
            vt.h.text = getString(com.cydario.main.R.string.group_house_tip12)
            getString(com.cydario.main.R.string.group_house_title12)
        }else if (mViewModel.type==GroupHoseSetType.SIGN_IN_POINTS){
            vt.f.text = getString(com.cydario.main.R.string.group_house_title10)
            vt.h.text = getString(com.cydario.main.R.string.group_house_content10)
            getString(com.cydario.main.R.string.group_house_title10)
        }else{
            vt.f.text = getString(com.cydario.main.R.string.group_house_title11)
            vt.h.text = getString(com.cydario.main.R.string.group_house_tip11)
            getString(com.cydario.main.R.string.group_house_title11)
        }
        setTitle(titleStr)
        vt.d.setOnClickDelayedListener {
            if (mViewModel.type ==GroupHoseSetType.SIGN_IN_POINTS){
                mViewModel.setUpGroup(hashMapOf("housekeepSignOpen" to vt.d.isChecked.toInt().toString()))
            }else if (vt.d.isChecked){
                mViewModel.setGroupHousekeep(HashMap())
            }else{
                // Turning off deletes the stored record. If no list has arrived yet, model is
                // still null when its id is read.
                mViewModel.delGroupHousekeep(hashMapOf("id" to (model?.id).toString()))
            }

        }
        vt.e.setOnClickDelayedListener {
            if (vt.e.isChecked){
                // The second switch names its rule type explicitly. The first switch sends an
                // empty map.
                mViewModel.setGroupHousekeep(hashMapOf("ruleType" to GroupHoseSetType.NO_COLLECTION.type.toString()))
            }else{
                mViewModel.delGroupHousekeep(hashMapOf("id" to (model2?.id).toString()))
            }
        }
        // Load the group from the local store, then refresh the switches on the main thread
        runInLifeCycleIO {
            mViewModel.apply {
                team = GroupManager.getInstance()
                    .getByGroupId(sessionId.toString())?.apply {
                        // The view calls must run on the main thread. This block runs only when a
                        // group was found for sessionId, so with no group nothing is loaded.
                        withContext(Dispatchers.Main) {
                            if (mViewModel.type ==GroupHoseSetType.SIGN_IN_POINTS){
                                vt.d.isChecked = housekeepSignOpen==1
                            }else if (mViewModel.type ==GroupHoseSetType.NO_FORWARD){
                                mViewModel.getGroupHousekeep()
                                mViewModel.getGroupHousekeep(GroupHoseSetType.NO_COLLECTION.type)
                            }else{
                                mViewModel.getGroupHousekeep()
                            }
                        }
                    }
            }
        }
    }
}
