/*
 * Forwards clicks to GameActivity, passing the held activity and the clicked view. A type of 0
 * calls onBackClick, and every other type calls onShareClick.
 */
package com.cydario.main.ui.activity.find;

import android.view.View;

public final class GameClickListener implements View.OnClickListener {
    /**
     * Final, so one listener instance stays bound to one action for its whole life.
     */
    public final int type;
    public final GameActivity activity;

    public GameClickListener(GameActivity gameActivity, int type) {
        this.type = type;
        this.activity = gameActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        GameActivity gameActivity = this.activity;
        switch (type) {
            case 0:
                GameActivity.onBackClick(gameActivity, view);
                return;
            default:
                GameActivity.onShareClick(gameActivity, view);
                return;
        }
    }
}
