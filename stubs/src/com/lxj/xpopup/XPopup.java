/*
 * Stand-in for XPopup (not served): XPopup.Builder collects a popup's options into a PopupInfo and
 * hands it to the popup (asCustom), which the caller then shows.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        /** context: the activity the popup will show in (the popup itself is made with it). */
        public Builder(Context context) {
        }

        public Builder dismissOnBackPressed(boolean value) {
            popupInfo.a = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            popupInfo.b = value;
            return this;
        }

        /** A horizontally centred popup (attached popups). */
        public Builder isCenterHorizontal(boolean value) {
            popupInfo.isCenterHorizontal = value;
            return this;
        }

        /** Light navigation-bar icons while the popup shows. */
        public Builder isLightNavigationBar(boolean value) {
            popupInfo.isLightNavigationBar = value;
            return this;
        }

        /** Light status-bar icons while the popup shows. */
        public Builder isLightStatusBar(boolean value) {
            popupInfo.isLightStatusBar = value;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            popupInfo.c = value;
            return this;
        }

        public Builder hasBlurBg(boolean value) {
            popupInfo.d = value;
            return this;
        }

        public Builder atView(View view) {
            popupInfo.e = view;
            return this;
        }

        public Builder popupAnimation(PopupAnimation value) {
            popupInfo.f = value;
            return this;
        }

        public Builder maxWidth(int px) {
            popupInfo.h = px;
            return this;
        }

        public Builder popupWidth(int px) {
            popupInfo.i = px;
            return this;
        }

        public Builder maxHeight(int px) {
            popupInfo.j = px;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean value) {
            popupInfo.k = value;
            return this;
        }

        public Builder popupPosition(PopupPosition value) {
            popupInfo.m = value;
            return this;
        }

        public Builder enableDrag(boolean value) {
            popupInfo.n = value;
            return this;
        }

        public Builder hasStatusBar(boolean value) {
            popupInfo.q = value;
            return this;
        }

        public Builder isRequestFocus(boolean value) {
            popupInfo.r = value;
            return this;
        }

        public Builder hasNavigationBar(boolean value) {
            popupInfo.s = value;
            return this;
        }

        public Builder isViewMode(boolean value) {
            popupInfo.t = value;
            return this;
        }

        public Builder isDarkTheme(boolean value) {
            popupInfo.u = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            popupInfo.v = value;
            return this;
        }

        public Builder isCoverSoftInput(boolean value) {
            popupInfo.x = value;
            return this;
        }

        public Builder autoDismiss(Boolean value) {
            popupInfo.autoDismiss = value;
            return this;
        }

        /** Gives popupView these options; show it with popupView.show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
