/*
 * Handles the delete and enter keys of the emoticon panel by sending a command string to the
 * panel's IEmoticonSelectedListener instead of an emoji. Action 0 sends "/DEL" and any other
 * action sends "/ENTER"; EmoticonPanelHelper wires 0 to the delete icon and 1 to the enter label.
 * Nothing happens when the panel has no listener.
 */
package com.cydario.main.widget;

import android.view.View;

import com.cydario.main.widget.listener.IEmoticonSelectedListener;

public final class EmoticonKeyClickListener implements View.OnClickListener {
    public final int action;
    public final EmoticonPanelHelper holder;

    public EmoticonKeyClickListener(EmoticonPanelHelper emoticonPanelHelper, int action) {
        this.action = action;
        this.holder = emoticonPanelHelper;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        EmoticonPanelHelper emoticonPanelHelper = this.holder;
        switch (action) {
            case 0:
                IEmoticonSelectedListener iEmoticonSelectedListener = emoticonPanelHelper.listener;
                if (iEmoticonSelectedListener != null) {
                    iEmoticonSelectedListener.onEmojiSelected("/DEL");
                    return;
                }
                return;
            default:
                IEmoticonSelectedListener iEmoticonSelectedListener2 = emoticonPanelHelper.listener;
                if (iEmoticonSelectedListener2 != null) {
                    iEmoticonSelectedListener2.onEmojiSelected("/ENTER");
                    return;
                }
                return;
        }
    }
}
