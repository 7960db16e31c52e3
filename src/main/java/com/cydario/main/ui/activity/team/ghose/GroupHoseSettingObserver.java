/*
 * Dispatches observed UI state to the handleUiState method of one of three activities. The type
 * code chooses both the activity cast and the UI model class that the value is cast to.
 */
package com.cydario.main.ui.activity.team.ghose;

import androidx.lifecycle.Observer;

import com.cydario.commonlib.business.activity.BaseTitleActivity;
import com.cydario.main.ui.viewmodel.EditGroupHoseViewModel;
import com.cydario.main.ui.viewmodel.team.TeamSettingModel;

public final class GroupHoseSettingObserver implements Observer {
    public final int type;
    public final BaseTitleActivity activity;

    public GroupHoseSettingObserver(BaseTitleActivity baseTitleActivity, int type) {
        this.type = type;
        this.activity = baseTitleActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                AddWelcomeMsgActivity.handleUiState((AddWelcomeMsgActivity) this.activity, (EditGroupHoseViewModel.TeamSettingUiModel) obj);
                return;
            case 1:
                EditScreenBrushingActivity.handleUiState((EditScreenBrushingActivity) this.activity, (EditGroupHoseViewModel.TeamSettingUiModel) obj);
                return;
            // Types 0 and 1 expect EditGroupHoseViewModel's TeamSettingUiModel, and every other
            // type expects TeamSettingModel's class of the same simple name. A value of the other
            // class throws ClassCastException.
            default:
                GroupHoseSetActivity.handleUiState((GroupHoseSetActivity) this.activity, (TeamSettingModel.TeamSettingUiModel) obj);
                return;
        }
    }
}
