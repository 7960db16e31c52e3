/*
 * Observes two EquipmentManagementActivity LiveData streams: id 0 passes a String to the
 * delete-success notifier, and any other id passes a LoginSetViewModel.UserUiModel to the UI-state
 * handler.
 */
package com.cydario.me.ui.activity.setting;

import androidx.lifecycle.Observer;

import com.cydario.me.ui.viewmodule.LoginSetViewModel;

/**
 * Observers for LiveData changes in EquipmentManagementActivity.
 */
public final class EquipmentManagementObserver implements Observer {
    public final int id;
    public final EquipmentManagementActivity activity;

    public EquipmentManagementObserver(EquipmentManagementActivity equipmentManagementActivity, int id) {
        this.id = id;
        this.activity = equipmentManagementActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // A String arriving at a non-zero id, or a UserUiModel arriving at id 0, throws
        // ClassCastException.
        if (this.id != 0) {
            EquipmentManagementActivity.handleUiState(this.activity, (LoginSetViewModel.UserUiModel) value);
        } else {
            EquipmentManagementActivity.notifyDeleteSuccess(this.activity, (String) value);
        }
    }
}
