/*
 * Relays emitted values to TeamSettingActivity's static callbacks together with the
 * TeamSettingModel captured at construction, covering six Boolean switches, the announcement text
 * and the UI state. The branch chosen at construction selects the callback and the value type, so
 * each instance must observe the stream that matches its branch.
 */
package com.cydario.main.ui.activity.team;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.team.TeamSettingModel;

/** Forwards observed values to the TeamSettingActivity callback selected by {@code branch}. */
public final class TeamSettingObserver implements Observer {
    public final TeamSettingActivity activity;
    public final TeamSettingModel model;
    public final int branch;

    /**
     * The two constructors differ only in argument order and set the same three fields, so either
     * gives the same result.
     */
    public TeamSettingObserver(TeamSettingActivity activity, TeamSettingModel model, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onChanged(Object obj) {
        int branch = this.branch;
        TeamSettingActivity activity = this.activity;
        TeamSettingModel model = this.model;
        // Branches 0 to 5 expect a Boolean; 6 expects a CharSequence and is the only callback that
        // takes the model before the activity; 7 and any other number expect a TeamSettingUiModel.
        switch (branch) {
            case 0:
                TeamSettingActivity.onChatTopChanged(activity, model, (Boolean) obj);
                break;
            case 1:
                TeamSettingActivity.onChatNoDisturbChanged(activity, model, (Boolean) obj);
                break;
            case 2:
                TeamSettingActivity.onBurnAfterReadingChanged(activity, model, (Boolean) obj);
                break;
            case 3:
                TeamSettingActivity.onMailListChanged(activity, model, (Boolean) obj);
                break;
            case 4:
                TeamSettingActivity.onSpecialBlessChanged(activity, model, (Boolean) obj);
                break;
            case 5:
                TeamSettingActivity.onGroupHoseChanged(activity, model, (Boolean) obj);
                break;
            case 6:
                TeamSettingActivity.onAnnouncementChanged(model, activity, (CharSequence) obj);
                break;
            default:
                TeamSettingActivity.onUiStateChanged(activity, model, (TeamSettingModel.TeamSettingUiModel) obj);
                break;
        }
    }

    public TeamSettingObserver(TeamSettingModel model, TeamSettingActivity activity, int branch) {
        this.branch = branch;
        this.model = model;
        this.activity = activity;
    }
}
