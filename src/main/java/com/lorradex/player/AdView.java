/*
 * Declares a view component that loads data of type T with a weak context, can be shown, hidden,
 * restyled and made clickable, and also handles edit-info clicks.
 */
package com.lorradex.player;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.lorradex.edit.EditInfoClickListener;

import java.lang.ref.WeakReference;

public interface AdView<T> extends EditInfoClickListener {
    View getView();
    void load(T data, WeakReference<Context> context, boolean hasClick);
    void setMode(int mode);
    void setBackgroundImage(Drawable drawable);
    void show();
    void hide();
    void setClickable(boolean clickable);
    /**
     * Option flags, listed by name, for which controls and sizing the view uses.
     */
    enum ViewOption{
        hideCloseBtn,
        alwayShowBackBtn,
        alwayShowMediaView,
        fixedSize,
        hideBackBtn,
        hideTopMoreBtn
    }
}
