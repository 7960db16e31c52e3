/*
 * Shared click listener for the secret-chat screen: type 0 forwards the click to its settings
 * handler, and any other type to its back handler, each receiving the captured activity and the
 * clicked view.
 */
package com.cydario.main.ui.activity.p2p;

import android.view.View;

public final class SecretChatClickListener implements View.OnClickListener {
    public final int type;
    public final SecretChatMessageActivity activity;

    public SecretChatClickListener(SecretChatMessageActivity secretChatMessageActivity, int type) {
        this.type = type;
        this.activity = secretChatMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                SecretChatMessageActivity.onChatSettingClick(this.activity, view);
                return;
            default:
                SecretChatMessageActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
