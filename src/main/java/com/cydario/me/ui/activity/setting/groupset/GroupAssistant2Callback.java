package com.cydario.me.ui.activity.setting.groupset;

import androidx.lifecycle.Observer;

/**
 * Observer for the screen's select-all and selection flags; caseId 0 goes to the select-all
 * handler, any other value to the selection handler.
 */
public final class GroupAssistant2Callback implements Observer {
    public final int caseId;
    public final GroupAssistantSetActivity2 activity;

    public GroupAssistant2Callback(GroupAssistantSetActivity2 activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        GroupAssistantSetActivity2 groupAssistantSetActivity2 = this.activity;
        // The cast happens before the switch, so every case needs a Boolean; a null value passes
        // through unchanged.
        Boolean bool = (Boolean) value;
        switch (caseId) {
            case 0:
                GroupAssistantSetActivity2.Companion.setSelectAllChecked(groupAssistantSetActivity2, bool);
                return;
            default:
                GroupAssistantSetActivity2.Companion.onSelectionChanged(groupAssistantSetActivity2, bool);
                return;
        }
    }
}
