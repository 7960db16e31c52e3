/*
 * Stand-in for NewbieGuide (not served): the handle of a guide shown over a screen: its guide view in
 * its parent, and the listener told of changes. a() (the library's shrunk name, as the app calls it)
 * removes the guide and tells the listener.
 */
package com.app.hubert.guide.core;

import android.view.View;
import android.view.ViewGroup;

import com.app.hubert.guide.listener.OnGuideChangedListener;

public class Controller {
    private final ViewGroup parent;
    private final View guideView;
    private final OnGuideChangedListener listener;

    public Controller(ViewGroup parent, View guideView, OnGuideChangedListener listener) {
        this.parent = parent;
        this.guideView = guideView;
        this.listener = listener;
    }

    /** Removes the guide view (if it is still shown) and tells the listener. */
    public void a() {
        if (guideView.getParent() == parent) {
            parent.removeView(guideView);
            if (listener != null) {
                listener.onRemoved(this);
            }
        }
    }
}
