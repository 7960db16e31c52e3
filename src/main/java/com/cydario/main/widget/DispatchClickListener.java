/*
 * Forwards a click to one of two static handlers, chosen by the type fixed at construction. Type 0
 * casts target to InputPanel for onPanelClick; any other value casts it to MassUser for
 * onUserClick, so target must match the type or the cast throws.
 */
package com.cydario.main.widget;

import android.view.View;

import com.velretia.socket.xmpp.db.model.MassUser;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                InputPanel.onPanelClick((InputPanel) obj, view);
                return;
            default:
                MassUserDialogg$onCreate$1$1.onUserClick((MassUser) obj, view);
                return;
        }
    }
}
