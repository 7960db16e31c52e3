/*
 * Shows and edits a group's digital housekeeper setting. onViewCreated reads the group id and type
 * from the intent, looks the group up on an IO coroutine, then on the main thread sets the switch
 * and asks the view model for the housekeeper record. Results come back through uiState, which
 * createObserver sends to handleSettingState, which then calls buildViews or shows errors. The
 * activity's model field and the view model's modelId, punishWay and prohibitSpeakTime hold the
 * loaded record, and the click handlers read that state.
 */
package com.cydario.main.ui.activity.team.ghose

import android.os.Bundle
import android.os.Handler
import com.velretia.socket.xmpp.GroupManager
import com.lxj.xpopup.core.PopupInfo
import com.cydario.baselib.other.isEmptyBase
import com.cydario.baselib.other.runInLifeCycleIO
import com.cydario.baselib.other.toInt
import com.cydario.commonlib.business.activity.BaseTitleActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.main.R
import com.cydario.main.constant.GroupHoseSetType
import com.cydario.main.databinding.ActivityEditDigitalLayoutBinding
import com.cydario.main.ui.activity.team.SetDigitalDialog
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel
import com.cydario.main.ui.viewmodel.setTextWithUnit
import app.common2.HandlerPoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 编辑数字管家界面
 *
 * Intent 参数 "account" String 群id
 * Intent 参数 "type" Int 群管家类型[GroupHoseSetType]
 */
class EditDigitalActivity : BaseTitleActivity<ActivityEditDigitalLayoutBinding, EditGroupHoseViewModel>() {

    companion object {
        /**
         * Each flag in one emission is handled on its own, so several can fire together. After a
         * successful setGroupHousekeep the record is fetched again, and its later
         * getGroupHousekeep result rebuilds the views.
         */
        fun handleSettingState(
            activity: EditDigitalActivity,
            model: EditGroupHoseViewModel,
            uiModel: EditGroupHoseViewModel.TeamSettingUiModel,
        ) {

            uiModel.getGroupHousekeep?.apply {
                activity.dismissLoading()
                activity.buildViews(this)
            }

            uiModel.showError?.apply {
                activity.dismissLoading()
                activity.toast(this)
            }

            if (uiModel.setUpGroup) {
                activity.vt.contentLayout.setKtxVisible(visible = activity.vt.mSwitch.isChecked)
            }

            if (uiModel.setGroupHousekeep) {
                model.getGroupHousekeep()
                activity.dismissLoading()
            }

        }
    }

    /**
     * Latest housekeeper record. It stays null until a non-empty list arrives, and the switch
     * handler uses null to decide whether to create a default record.
     */
    private var model: HouseKeep? = null

    //将状态设置在视图上面去
    private fun buildViews(list: List<HouseKeep>) {
        // An empty list changes neither the views nor the view model fields.
        if (list.isNotEmpty()) {

            // Only the last record is used. A null punishWay becomes 0 and a null
            // prohibitSpeakTime becomes 10.
            model = list.last()
            mViewModel.modelId = model?.id
            mViewModel.punishWay = model?.punishWay ?: 0
            mViewModel.prohibitSpeakTime = model?.prohibitSpeakTime ?: 10

            //数字管家惩罚方式  视图设置
            if (mViewModel.punishWay in 1..mViewModel.listSelect.size) {
                if (mViewModel.punishWay > 4) {
                    mViewModel.punishWay = 4
                }

                vt.tvWay.text = mViewModel.listSelect[mViewModel.punishWay - 1]
                // Way 3 is the only one that shows the time row.
                if (mViewModel.punishWay == 3) {
                    vt.timeLayout.visible()
                    vt.tvTime.text = mViewModel.getTimeLabel()
                } else {
                    vt.timeLayout.gone()
                }
            }

            //数字管家设置 视图设置
            if (!model?.content.isEmptyBase()) {
                var str = model?.content
                str = str?.replace(",", "-")
                setTextWithUnit(str, "位", vt.tvNumber)
            }
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            uiState.observe(this@EditDigitalActivity) {
                handleSettingState(this@EditDigitalActivity, this, it)
            }
        }
    }

    /**
     * Every post goes to the shared main handler. postAtTime passes this activity as the token, so
     * its callbacks can be removed by that token.
     */
    override fun getHandler(): Handler {
        return HandlerPoster.mainHandler
    }

    override fun post(runnable: Runnable): Boolean {
        return postDelayed(runnable, 0L)
    }

    override fun postAtTime(runnable: Runnable, uptimeMillis: Long): Boolean {
        return HandlerPoster.mainHandler.postAtTime(runnable, this, uptimeMillis)
    }

    override fun viewBindingContent(): ActivityEditDigitalLayoutBinding {
        // Inflates the content into the base layout's contentContainer and attaches it there.
        return ActivityEditDigitalLayoutBinding.inflate(layoutInflater, vb.contentContainer, true)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.group_house_title14))

        // sessionId must be set before the IO block, because the group lookup uses it. When no
        // type extra is given, NO_DIGITAL is used.
        mViewModel.sessionId = intent.getStringExtra("account")
        mViewModel.type = GroupHoseSetType.typeOfValue(intent.getIntExtra("type", GroupHoseSetType.NO_DIGITAL.type))
        runInLifeCycleIO {
            // If no group is found, apply is skipped and getGroupHousekeep is never requested.
            mViewModel.team = GroupManager.getInstance().getByGroupId(mViewModel.sessionId.toString())?.apply {
                withContext(Dispatchers.Main) {
                    // A value of 1 means the feature is on, so the switch and the content are
                    // shown.
                    if (housekeepContinuousNum == 1) {
                        vt.mSwitch.isChecked = true
                        vt.contentLayout.visible()
                    }
                    mViewModel.getGroupHousekeep()
                }
            }
        }

        vt.mSwitch.setOnClickDelayedListener {
            // Turning the switch on with no record creates one with the default content "7,8". The
            // switch state is then always sent as "1" or "0".
            if (vt.mSwitch.isChecked && model == null) {
                mViewModel.setGroupHousekeep(null, "7,8")
            }
            mViewModel.setUpGroup(hashMapOf("housekeepContinuousNum" to "${vt.mSwitch.isChecked.toInt()}"))
        }

        vt.wayLayout.setOnClickDelayedListener {
            mViewModel.showWayDialog(this, model) {
                // The time row's visibility follows the view model's punishWay after the dialog
                // returns.
                vt.tvWay.text = it
                vt.timeLayout.setKtxVisible(visible = mViewModel.punishWay == 3)
            }
        }

        vt.timeLayout.setOnClickDelayedListener {
            mViewModel.showTimeDialog(this) {
                vt.tvTime.text = it
            }
        }

        vt.tvNumber.setOnClickDelayedListener {
            val popupInfo = PopupInfo()
            popupInfo.a = true
            popupInfo.b = true
            popupInfo.c = true
            popupInfo.d = false
            popupInfo.e = null
            popupInfo.f = null
            popupInfo.g = null
            popupInfo.k = false
            popupInfo.l = true
            popupInfo.m = null
            popupInfo.n = true
            popupInfo.q = true
            popupInfo.r = true
            popupInfo.s = true
            popupInfo.t = false
            popupInfo.u = false
            popupInfo.v = false
            popupInfo.w = -1
            popupInfo.x = false
            // The dialog returns a dash-separated value. It is shown with 位 and saved
            // comma-separated, the reverse of buildViews: "6-9" is saved as "6,9".
            SetDigitalDialog(this) {
                vt.tvNumber.text = buildString {
                    append(it)
                    append("位")
                }
                mViewModel.setGroupHousekeep(null, it.replace("-", ","))
            }.also {
                it.popupInfo = popupInfo
                it.show()
            }
        }
    }
}
