/*
 * Takes a selected label, inserts it at the front of customData, and has the activity redraw its
 * label views.
 */
package com.cydario.main.ui.activity.team

import com.cydario.commonlib.widget.ISelectItemCallBack

class SetTeamLableSelectCallback(private val activity: SetTeamLableActivity) : ISelectItemCallBack<String> {

    override fun onSelectItem(t: String) {
        activity.mViewModel.customData.add(0, t)
        activity.updateLabelView()
    }
}
