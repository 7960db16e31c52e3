/*
 * Routes LiveData updates to one of two static handlers on GroupAssistantSetActivity. The handler
 * is picked by the caseId given at construction, so one class serves two observed streams: caseId
 * 0 expects String values, and any other caseId expects Boolean values.
 */
package com.cydario.me.ui.activity.setting.groupset;

import androidx.lifecycle.Observer;

public final class GroupAssistantSetCallback implements Observer {
    public final int caseId;
    public final GroupAssistantSetActivity activity;

    public GroupAssistantSetCallback(GroupAssistantSetActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseId = this.caseId;
        GroupAssistantSetActivity groupAssistantSetActivity = this.activity;
        // Only 0 is special. Every other number, for example 1 or 5, takes the Boolean branch.
        switch (caseId) {
            case 0:
                GroupAssistantSetActivity.onTextChanged(groupAssistantSetActivity, (String) value);
                return;
            default:
                GroupAssistantSetActivity.onSwitchChanged(groupAssistantSetActivity, (Boolean) value);
                return;
        }
    }
}
