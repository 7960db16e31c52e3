/*
 * Bundles the six values that two unrelated click handlers need and replays them on click: the AI
 * model picker's item callback and the blessing-bag popup's open handler. Each constructor fixes
 * type (0 for the model picker, 1 for the blessing bag), so the fields are typed broadly and cast
 * back in onClick. The clicked View is always appended as the last argument.
 */
package com.cydario.main.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velretia.socket.uikit.attachment.BlessingBagAttachment;
import com.lxj.xpopup.core.BasePopupView;
import com.cydario.main.model.AIModel;
import com.cydario.main.ui.view.give.GiveBlessingBagPop;

public final class BlessingBagClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The fields hold either constructor's values, so their names fit only the blessing-bag case.
     * Under type 0, attachment is an AIModel, imageView a TextView and frameLayout a
     * BaseViewHolder.
     */
    public final Object attachment;
    public final BasePopupView popup;
    public final View imageView;
    public final Object frameLayout;
    public final Object linearLayout;
    public final Object secondFrame;

    /**
     * For type 0, convertCallback is stored in secondFrame and secondHolder in linearLayout. This
     * is the pairing the case 0 casts read back.
     */
    public BlessingBagClickListener(AIModel model, AISelectTypePopup selectTypePopup, TextView textView, BaseViewHolder holder, AISelectTypePopup$adapter$2$1$convert$1$1 convertCallback, BaseViewHolder secondHolder) {
        this.type = 0;
        this.attachment = model;
        this.popup = selectTypePopup;
        this.imageView = textView;
        this.frameLayout = holder;
        this.secondFrame = convertCallback;
        this.linearLayout = secondHolder;
    }

    public BlessingBagClickListener(BlessingBagAttachment attachment, GiveBlessingBagPop popup, ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout, FrameLayout secondFrame) {
        this.type = 1;
        this.attachment = attachment;
        this.popup = popup;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.secondFrame = secondFrame;
    }

    @Override
    public final void onClick(View view) {
        // Type is final and set only by the matching constructor, so every cast below sees the
        // class that constructor stored. Moving a value to another field here without changing its
        // constructor would throw ClassCastException on click.
        switch (this.type) {
            case 0:
                AISelectTypePopup$adapter$2$1$convert$1$1.onModelClick(
                        (AIModel) attachment,
                        (AISelectTypePopup) popup,
                        (TextView) imageView,
                        (BaseViewHolder) frameLayout,
                        (AISelectTypePopup$adapter$2$1$convert$1$1) secondFrame,
                        (BaseViewHolder) linearLayout,
                        view);
                return;
            default:
                GiveBlessingBagPop.handleOpenClick(
                        (BlessingBagAttachment) attachment,
                        (GiveBlessingBagPop) popup,
                        (ImageView) imageView,
                        (FrameLayout) frameLayout,
                        (LinearLayout) linearLayout,
                        (FrameLayout) secondFrame,
                        view);
                return;
        }
    }
}
