/*
 * Forwards a tap to OnlinePopup along with the login data, text view and popup bound at
 * construction, and picks by action id between the online-status handler and the stealth-mode
 * handler.
 */
package com.cydario.main.ui.view;

import android.view.View;
import android.widget.TextView;

import com.velretia.socket.model.UserLogin;

public final class OnlinePopupUserClickListener implements View.OnClickListener {
    public final int actionId;
    public final OnlinePopup popup;
    public final TextView textView;
    public final UserLogin userLogin;

    public OnlinePopupUserClickListener(UserLogin userLogin, TextView textView, OnlinePopup onlinePopup, int actionId) {
        this.actionId = actionId;
        this.userLogin = userLogin;
        this.textView = textView;
        this.popup = onlinePopup;
    }

    @Override
    public final void onClick(View view) {
        // Copying the fields into locals does not change them; the handler receives them in the
        // constructor's parameter order.
        int actionId = this.actionId;
        TextView textView = this.textView;
        OnlinePopup onlinePopup = this.popup;
        UserLogin userLogin = this.userLogin;
        switch (actionId) {
            case 0:
                OnlinePopup.setOnlineStatus(userLogin, textView, onlinePopup, view);
                return;
            // Every id other than 0 selects stealth mode.
            default:
                OnlinePopup.setStealthMode(userLogin, textView, onlinePopup, view);
                return;
        }
    }
}
