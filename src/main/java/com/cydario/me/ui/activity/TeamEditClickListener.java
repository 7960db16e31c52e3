/*
 * Click listener that carries two untyped captured values and reinterprets them per index before
 * calling a static handler with the clicked view.
 */
package com.cydario.me.ui.activity;

import android.view.View;

import com.velretia.socket.xmpp.db.model.TeamModel;
import com.cydario.me.databinding.ActivityEditUserInfoBinding;

/* Shared click listener with two captured values; the index selects the handler. */
public final class TeamEditClickListener implements View.OnClickListener {
    public final Object data;
    public final int index;
    public final Object target;

    public TeamEditClickListener(int index, Object target, Object data) {
        this.index = index;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Object data = this.data;
        Object target = this.target;
        // The roles swap between cases. Index 0 reads target as the QRCodeActivity and data as a
        // TeamModel, while other indexes read target as the binding and data as the
        // EditUserInfoActivity.
        switch (index) {
            case 0:
                QRCodeActivity$onBindViewModel$1$1.onCopyGroupNoClick((QRCodeActivity) target, (TeamModel) data, view);
                return;
            default:
                EditUserInfoActivity.onInputFocusClicked((ActivityEditUserInfoBinding) target, (EditUserInfoActivity) data, view);
                return;
        }
    }
}
