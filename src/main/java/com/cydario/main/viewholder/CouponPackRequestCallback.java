/*
 * Handles the reply to a coupon pack request made while a loading popup is shown. Either outcome
 * dismisses that popup. Failure toasts the returned message, while success opens a
 * GivePackCouponPop with the returned list. That popup reports state back through
 * ViewHolderCallBack action 3, which reaches this callback and sets the holder's state view.
 */
package com.cydario.main.viewholder;

import android.content.Context;

import com.velretia.socket.http.RequestCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.cydario.commonlib.helper.logger.ToastExtKt;
import com.cydario.main.ui.view.give.GivePackCouponPop;

import java.util.List;

public final class CouponPackRequestCallback implements RequestCallback {
    public final MsgViewHolderCouponPack holder;
    public final LoadingPopupView loadingPopup;

    public CouponPackRequestCallback(MsgViewHolderCouponPack msgViewHolderCouponPack, LoadingPopupView loadingPopupView) {
        this.holder = msgViewHolderCouponPack;
        this.loadingPopup = loadingPopupView;
    }

    @Override
    public final void onFailed(int i, String str) {
        // The message is shown as given, with 0 as the duration argument.
        ToastExtKt.toast(str, 0);
        this.loadingPopup.dismiss();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is taken as a raw List and passed on as is; a non-List result throws
        // ClassCastException before the loading popup is dismissed.
        List list = (List) obj;
        this.loadingPopup.dismiss();
        Context contextObject = this.holder.context;
        // Options are set field by field on a fresh PopupInfo and attached before show, so the
        // popup uses these values.
        PopupInfo popupInfo = new PopupInfo();
        Boolean bool = Boolean.TRUE;
        popupInfo.c = bool;
        Boolean bool2 = Boolean.FALSE;
        popupInfo.d = bool2;
        popupInfo.e = null;
        popupInfo.f = null;
        popupInfo.g = null;
        popupInfo.k = bool2;
        popupInfo.l = bool;
        popupInfo.m = null;
        popupInfo.n = bool;
        popupInfo.q = true;
        popupInfo.r = true;
        popupInfo.s = true;
        popupInfo.t = false;
        popupInfo.u = false;
        popupInfo.w = -1;
        popupInfo.x = bool2;
        popupInfo.v = true;
        popupInfo.a = bool;
        popupInfo.b = bool2;
        // Passing this, not the holder, matches ViewHolderCallBack case 3, which casts to
        // CouponPackRequestCallback.
        BasePopupView givePackCouponPop = new GivePackCouponPop(this.holder.context, list, this.holder.message, new ViewHolderCallBack(this, 3));
        givePackCouponPop.popupInfo = popupInfo;
        givePackCouponPop.show();
    }
}
