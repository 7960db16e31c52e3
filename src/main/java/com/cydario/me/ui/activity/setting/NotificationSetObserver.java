/*
 * Connects seven Boolean LiveData streams of NotificationSetActivity to its static handlers. The
 * id picks the setting, such as shock, voice, do-not-disturb or a chat banner, and the value is
 * cast to Boolean.
 */
package com.cydario.me.ui.activity.setting;

import androidx.lifecycle.Observer;

/**
 * Observers for LiveData changes in NotificationSetActivity.
 */
public final class NotificationSetObserver implements Observer {
    public final int id;
    public final NotificationSetActivity activity;

    public NotificationSetObserver(NotificationSetActivity notificationSetActivity, int id) {
        this.id = id;
        this.activity = notificationSetActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Ids 0 to 5 map one to one; 6 and every other id fall to the group-chat banner handler,
        // so adding a setting needs its own case ahead of the default.
        switch (this.id) {
            case 0:
                NotificationSetActivity.onShockChanged(this.activity, (Boolean) value);
                return;
            case 1:
                NotificationSetActivity.onVoiceChanged(this.activity, (Boolean) value);
                return;
            case 2:
                NotificationSetActivity.onBlessingEffectsChanged(this.activity, (Boolean) value);
                return;
            case 3:
                NotificationSetActivity.onNotDisturbChanged(this.activity, (Boolean) value);
                return;
            case 4:
                NotificationSetActivity.onGroupNotificationChanged(this.activity, (Boolean) value);
                return;
            case 5:
                NotificationSetActivity.onSingleChatBannerChanged(this.activity, (Boolean) value);
                return;
            default:
                NotificationSetActivity.onGroupChatBannerChanged(this.activity, (Boolean) value);
                return;
        }
    }
}
