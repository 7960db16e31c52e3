/*
 * Refreshes the group-housekeeper settings screen from a GHouseState: it fills in the end time,
 * the card count and the role-based visibility of vt.k, then rebuilds activity.listData. Each rule
 * type is marked isSet from the team's flags, but only rules whose switch is on are listed, and
 * the adapter is told to redraw at the end.
 */
package com.cydario.main.ui.activity.team.ghose

import com.velretia.socket.utils.DateUtils
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.uikit.model.GHouseState
import com.cydario.main.constant.GroupHoseSetType

internal fun updateHoseState(
    state: GHouseState,
    activity: GroupHoseSetActivity
) {
    // The end time is written only when it is positive; otherwise vt.l keeps whatever text it
    // already had.
    if (state.housekeepEndTime != null && state.housekeepEndTime!! > 0) {
        activity.vt.l.text = DateUtils.dateString(state.housekeepEndTime!!)
    }
    activity.couponNum = state.housekeepCardNum
    activity.vt.k.setKtxVisible(activity.mViewModel.team?.role == 1)
    // Clearing first means repeated calls replace the list instead of adding to it.
    activity.listData.clear()
    state.setList?.forEach {
        val type = GroupHoseSetType.typeOfValue(it.ruleType)
        // Types with no matching team flag fall back to counting as set when setNum is above zero.
        type.isSet = (when (type) {
            GroupHoseSetType.WELCOME_GROUP -> activity.mViewModel.team?.housekeepWelcomeOpen == 1
            // Speech management counts as set if any one of its four team flags equals 1.
            GroupHoseSetType.SPEECH_MANAGEMENT -> activity.mViewModel.team?.speak == 1
                    || activity.mViewModel.team?.qrCode == 1
                    || activity.mViewModel.team?.sendVideo == 1
                    || activity.mViewModel.team?.sendImg == 1
            GroupHoseSetType.SELF_HELP_QA -> activity.mViewModel.team?.housekeepAnswerOpen == 1
            GroupHoseSetType.GROUP_BLACKLIST_MANAGEMENT -> activity.mViewModel.team?.blacklist == 1
            GroupHoseSetType.TIMED_MESSAGES -> activity.mViewModel.team?.housekeepTimingOpen == 1
            GroupHoseSetType.AUTO_MUTE -> activity.mViewModel.team?.autoSpeak == 1
            GroupHoseSetType.JOIN_GROUP_VERIFICATION -> activity.mViewModel.team?.screen == 1
            GroupHoseSetType.SCREEN_BRUSHING_TEST -> activity.mViewModel.team?.screen == 1
            GroupHoseSetType.SIGN_IN_POINTS -> activity.mViewModel.team?.housekeepSignOpen == 1
            GroupHoseSetType.NO_DIGITAL -> activity.mViewModel.team?.housekeepContinuousNum == 1
            else -> it.setNum > 0
        })
        // isSet is computed for every entry, but only entries with switchState 1 appear in the
        // list.
        if (it.switchState == 1) activity.listData.add(type)
    }
    activity.adapter.notifyDataSetChanged()
}
