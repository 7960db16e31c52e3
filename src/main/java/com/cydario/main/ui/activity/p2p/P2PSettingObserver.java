/*
 * One LiveData Observer class serves the settings streams of the P2P settings screen. Type picks
 * which static handler in P2PSettingActivity gets each new value, along with the activity and
 * model captured at construction. Types 0 to 5 treat the value as a Boolean, and every other type
 * treats it as the screen's UI model.
 */
package com.cydario.main.ui.activity.p2p;

import androidx.lifecycle.Observer;

import com.cydario.main.ui.viewmodel.chat.P2PSettingModel;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class P2PSettingObserver implements Observer {
    public final int type;
    public final P2PSettingActivity activity;
    public final P2PSettingModel model;

    public P2PSettingObserver(P2PSettingActivity p2PSettingActivity, P2PSettingModel p2PSettingModel, int type) {
        this.type = type;
        this.activity = p2PSettingActivity;
        this.model = p2PSettingModel;
    }

    @Override
    public final void onChanged(Object value) {
        // Each case casts the value without a check, so the type must match the LiveData the
        // observer is registered on. A Boolean stream registered with a default type would throw
        // ClassCastException on its first value.
        switch (type) {
            case 0:
                P2PSettingActivity.onChatTopChanged(this.activity, this.model, (Boolean) value);
                return;
            case 1:
                P2PSettingActivity.onChatNoDisturbChanged(this.activity, this.model, (Boolean) value);
                return;
            case 2:
                P2PSettingActivity.onStealthChanged(this.activity, this.model, (Boolean) value);
                return;
            case 3:
                P2PSettingActivity.onVoiceAndVideoChanged(this.activity, this.model, (Boolean) value);
                return;
            case 4:
                P2PSettingActivity.onBurnAfterReadingChanged(this.activity, this.model, (Boolean) value);
                return;
            case 5:
                P2PSettingActivity.onNotificationChanged(this.activity, this.model, (Boolean) value);
                return;
            default:
                P2PSettingActivity.onUiStateChanged(this.activity, this.model, (P2PSettingModel.P2PSettingUiModel) value);
                return;
        }
    }
}
