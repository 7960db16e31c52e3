/*
 * Handles a long press on a cell of the emoticon picker grid by showing an EmojiPickerLongPop
 * above the pressed cell. The popup is built from the pressed emoticon and the picker adapter's
 * full data list. The listener holds its owner as a plain Object and casts it differently in each
 * method. onItemLongClick needs an EmoticonPickerView, while sendText passes the text to
 * MessageListPanelEx.MsgItemEventListener.setSelectionContent and needs a MessageListPanelEx.
 */
package com.cydario.main.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.uikit.model.CusEmojiModel;

public final class EmojiLongPressListener implements OnItemLongClickListener {
    /**
     * Kept untyped, so it must match the cast of whichever method is called: EmoticonPickerView
     * for onItemLongClick, MessageListPanelEx for sendText.
     */
    public final Object picker;

    public EmojiLongPressListener(Object picker) {
        this.picker = picker;
    }

    @Override
    public final boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        EmoticonPickerView pickerView = (EmoticonPickerView) this.picker;
        CusEmojiModel emoticon = (CusEmojiModel) adapter.getData().get(position);
        // An emoticon whose id is "000000" gets no popup, and returning false reports the long
        // press as not handled.
        if (TextUtils.equals("000000", emoticon.getId())) {
            return false;
        } else {
            // 弹窗配置：先写默认值，再设置锚点、偏移、位置和动画
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.a = Boolean.TRUE;
            popupInfo.b = Boolean.TRUE;
            popupInfo.c = Boolean.TRUE;
            popupInfo.d = Boolean.FALSE;
            popupInfo.f = null;
            popupInfo.g = null;
            popupInfo.k = Boolean.FALSE;
            popupInfo.l = Boolean.TRUE;
            popupInfo.m = null;
            popupInfo.n = Boolean.TRUE;
            popupInfo.q = true;
            popupInfo.r = true;
            popupInfo.s = true;
            popupInfo.t = false;
            popupInfo.u = false;
            popupInfo.v = false;
            popupInfo.w = -1;
            popupInfo.x = Boolean.FALSE;
            // The pressed cell becomes the popup's anchor, and the offset below is negative 18dp.
            // r and c are written a second time here, so false replaces the true set above.
            popupInfo.e = view;
            popupInfo.o = -DensityExtKt.dip2px(18);
            popupInfo.r = false;
            popupInfo.c = Boolean.FALSE;
            popupInfo.m = PopupPosition.Top;
            popupInfo.f = PopupAnimation.ScrollAlphaFromBottom;
            BasePopupView emojiLongPop = new EmojiPickerLongPop(
                    pickerView.getContext(),
                    emoticon,
                    pickerView.adapter.getData()
            );
            // The config is attached before show() so that the popup opens with it; returning true
            // then marks the long press as handled.
            emojiLongPop.popupInfo = popupInfo;
            emojiLongPop.show();

            return true;
        }
    }

    public final void sendText(String text) {
        MessageListPanelEx.MsgItemEventListener.setSelectionContent((MessageListPanelEx) this.picker, text);

    }

}
