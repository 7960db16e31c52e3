package com.cydario.me.ui.activity.setting.groupset;

import androidx.lifecycle.Observer;

/**
 * Observer for two switch sources; caseId 0 goes to the first handler, any other value to the
 * second.
 */
public final class GroupAssistant2Callback implements Observer {
    public final int caseId;
    public final GroupAssistantSetActivity2 activity;

    public GroupAssistant2Callback(GroupAssistantSetActivity2 obj, int i) {
        this.caseId = i;
        this.activity = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.caseId;
        GroupAssistantSetActivity2 groupAssistantSetActivity2 = this.activity;
        // The cast happens before the switch, so every case needs a Boolean; a null value passes
        // through unchanged.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                GroupAssistantSetActivity2.onFirstSwitchChanged(groupAssistantSetActivity2, bool);
                return;
            default:
                GroupAssistantSetActivity2.onSecondSwitchChanged(groupAssistantSetActivity2, bool);
                return;
        }
    }
}
