/*
 * Routes one LiveData value to a static handler on NearDetailActivity chosen by caseIndex: 0 sends
 * a UserLogin, and any other index sends text.
 */
package com.cydario.main.ui.activity.near;

import androidx.lifecycle.Observer;

import com.velretia.socket.model.UserLogin;

public final class NearDetailObserver implements Observer {
    public final NearDetailActivity activity;
    public final int caseIndex;

    public NearDetailObserver(NearDetailActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int caseIndex = this.caseIndex;
        NearDetailActivity nearDetailActivity = this.activity;
        // The value is cast to the type the chosen handler takes, so the observer must watch data
        // of that type or the cast throws.
        switch (caseIndex) {
            case 0:
                NearDetailActivity.onUserLoginChanged(nearDetailActivity, (UserLogin) obj);
                return;
            default:
                NearDetailActivity.onDownTextChanged(nearDetailActivity, (CharSequence) obj);
                return;
        }
    }
}
