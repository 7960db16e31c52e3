/*
 * Touch listener with two behaviours chosen by mode. Mode 0 closes the emoji preview popup held by
 * the EmoticonPanelHelper when a gesture ends. Any other mode records where a press started into a
 * drag.DragState. It never consumes the event, so click and long-click handling on the same view
 * still run.
 */
package com.cydario.main.widget;

import android.view.MotionEvent;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public final class EmojiTouchListener implements View.OnTouchListener {

    public final Object target;

    public final int mode;

    public EmojiTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so the preview closes whether the
                // finger lifts or a parent such as a scrolling list takes the gesture away.
                if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                    EmojiGridAdapter emojiGridAdapter = (EmojiGridAdapter) target;
                    BasePopupView popupView = ((EmoticonPanelHelper) emojiGridAdapter.owner).popup;
                    if (popupView != null) {
                        popupView.dismiss();
                        ((EmoticonPanelHelper) emojiGridAdapter.owner).popup = null;
                        return false;
                    }
                }
                return false;

            default:
                // Action 0 is ACTION_DOWN. The raw coordinates are relative to the screen and are
                // truncated to int.
                if (motionEvent.getAction() == 0) {
                    drag.DragState drgState = (drag.DragState) target;
                    drgState.downX = (int) motionEvent.getRawX();
                    drgState.downY = (int) motionEvent.getRawY();
                    return false;
                }
                return false;
        }
    }
}
