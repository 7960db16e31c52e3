/*
 * Shows an EmojiLongPop preview next to an emoji cell on long press and records it in the panel's
 * popup field. EmojiTouchListener later finds it there and dismisses it when the finger lifts or
 * the gesture is cancelled. The popup's settings are built field by field on a PopupInfo before
 * the view is shown.
 */
package com.cydario.main.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velretia.socket.model.Entry;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.cydario.commonlib.helper.DensityExtKt;

public final class EmojiLongPressListener2 implements View.OnLongClickListener {
    public final EmojiGridAdapter adapter;
    public final Entry entry;
    public EmojiLongPressListener2(final com.cydario.main.widget.EmojiGridAdapter emojiGridAdapter, final com.velretia.socket.model.Entry entry) {
        this.adapter = emojiGridAdapter;
        this.entry = entry;
    }

    @Override
    public final boolean onLongClick(View view) {
        EmoticonPanelHelper panel = (EmoticonPanelHelper) adapter.owner;
        RecyclerView recyclerView = panel.recyclerView;
        Context context = recyclerView.getContext();
        // Several fields are assigned twice; the later values (r and c false, m Top, f
        // ScrollAlphaFromBottom) are the ones in effect when the popup shows.
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.a = true;
        popupInfo.b = true;
        popupInfo.c = true;
        popupInfo.d = false;
        popupInfo.f = null;
        popupInfo.g = null;
        popupInfo.k = false;
        popupInfo.l = true;
        popupInfo.m = null;
        popupInfo.n = true;
        popupInfo.q = true;
        popupInfo.r = true;
        popupInfo.s = true;
        popupInfo.t = false;
        popupInfo.u = false;
        popupInfo.v = false;
        popupInfo.w = -1;
        popupInfo.x = false;
        // Field e receives the pressed cell, and o receives the negation of 18 dp converted to
        // pixels.
        popupInfo.e = view;
        popupInfo.o = -DensityExtKt.dip2px(18);
        popupInfo.r = false;
        popupInfo.c = false;
        popupInfo.m = PopupPosition.Top;
        popupInfo.f = PopupAnimation.ScrollAlphaFromBottom;
        BasePopupView popupView = new EmojiLongPop(context, entry);
        popupView.popupInfo = popupInfo;
        // The shown popup is kept so a later touch-up can dismiss it. Returning true consumes the
        // long press, so no click follows it.
        panel.popup = popupView.show();
        return true;
    }
}
