/*
 * Handles delete clicks from the two device adapters of EquipmentManagementActivity, carrying the
 * UserDeviceModel of the clicked row to the delete handler together with the activity.
 */
package com.cydario.me.ui.activity.setting;

import android.view.View;

import com.cydario.commonlib.uikit.model.UserDeviceModel;

/**
 * OnClickListener implementations for the device adapters of EquipmentManagementActivity.
 */
public final class EquipmentDeviceClickListener implements View.OnClickListener {
    public final int id;
    public final EquipmentManagementActivity activity;
    public final UserDeviceModel device;

    public EquipmentDeviceClickListener(EquipmentManagementActivity equipmentManagementActivity, UserDeviceModel userDeviceModel, int id) {
        this.id = id;
        this.activity = equipmentManagementActivity;
        this.device = userDeviceModel;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 goes to the first adapter's handler and any other id goes to the second adapter's;
        // both receive the same activity, device and view.
        if (this.id != 0) {
            EquipmentManagementActivity$adapter2$1.onDeleteClicked(this.activity, this.device, view);
        } else {
            EquipmentManagementActivity$adapter$1.onDeleteClicked(this.activity, this.device, view);
        }
    }
}
