/*
 * Shares one editor-action listener among several search screens. The type given at construction
 * picks the screen class and target is cast to it. The text view, action id and key event are then
 * passed on unchanged. The handler's boolean is returned as is, which the platform reads as
 * whether the action was consumed.
 */
package com.cydario.main.ui.activity.friend;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cydario.main.ui.activity.p2p.SelectFileActivity;
import com.cydario.main.ui.activity.p2p.SelectLocationActivity;
import com.cydario.main.ui.activity.trends.SearchTrendsActivity;
import com.cydario.main.ui.activity.trends.SelectTrendsLocation;
import com.cydario.main.ui.fragment.watch.WatchChatRecordFragment;
import com.cydario.me.ui.activity.collect.CollectActivity;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    public final int type;
    /**
     * Must be an instance of the class that matches type. A mismatch throws ClassCastException
     * only when an editor action fires, not at construction.
     */
    public final Object target;

    public EditorActionDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                return SearchFriendActivity.onSearchAction((SearchFriendActivity) target, textView, i, keyEvent);
            case 1:
                return SelectFileActivity.onSearchEditorAction((SelectFileActivity) target, textView, i, keyEvent);
            case 2:
                return SelectLocationActivity.onSearchEditorAction((SelectLocationActivity) target, textView, i, keyEvent);
            case 3:
                return SearchTrendsActivity.onEditorAction((SearchTrendsActivity) target, textView, i, keyEvent);
            case 4:
                return SelectTrendsLocation.onEditorAction((SelectTrendsLocation) target, textView, i, keyEvent);
            case 5:
                return WatchChatRecordFragment.onSearchEditorAction((WatchChatRecordFragment) target, textView, i, keyEvent);
            // Types 0 to 5 are matched one by one. Any other value, including 6 or a negative
            // number, reaches CollectActivity.
            default:
                return CollectActivity.onEditorAction((CollectActivity) target, textView, i, keyEvent);
        }
    }
}
