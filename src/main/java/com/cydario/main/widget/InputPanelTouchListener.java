/*
 * Forwards a touch to one of three static handlers, chosen by the type fixed at construction, and
 * returns that handler's boolean as this listener's consumed result. Types 0 and 1 cast the
 * listener to InputPanelDialog, for onEditTouch and onContentTouch. Any other value casts it to
 * InputPanel, for onPanelTouch. The object given must therefore be the class that its type
 * expects, or the cast throws ClassCastException.
 */
package com.cydario.main.widget;

import android.view.MotionEvent;
import android.view.View;

import com.cydario.main.widget.listener.IEmoticonSelectedListener;

public final class InputPanelTouchListener implements View.OnTouchListener {
    public final int type;
    public final IEmoticonSelectedListener listener;

    public InputPanelTouchListener(IEmoticonSelectedListener iEmoticonSelectedListener, int type) {
        this.type = type;
        this.listener = iEmoticonSelectedListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        IEmoticonSelectedListener iEmoticonSelectedListener = this.listener;
        switch (type) {
            case 0:
                return InputPanelDialog.onEditTouch((InputPanelDialog) iEmoticonSelectedListener, view, motionEvent);
            case 1:
                return InputPanelDialog.onContentTouch((InputPanelDialog) iEmoticonSelectedListener, view, motionEvent);
            default:
                return InputPanel.onPanelTouch((InputPanel) iEmoticonSelectedListener, view, motionEvent);
        }
    }
}
