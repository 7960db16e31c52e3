/*
 * One BaseCallBack class is shared by several holders, and the action code picks both the holder's
 * type and the method given the result. The holder is stored as Object and cast per case, so a
 * holder that does not match its action code throws ClassCastException.
 */
package com.cydario.main.viewholder;

import com.cydario.commonlib.constant.BaseCallBack;

public final class ViewHolderCallBack implements BaseCallBack {
    public final int action;
    public final Object holder;

    public ViewHolderCallBack(Object holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void callBack(Object obj) {
        int action = this.action;
        Object holder = this.holder;
        switch (action) {
            case 0:
                ((MsgViewHolderBlessingBag) holder).setStateView((Integer) obj);
                return;
            case 1:
                ((MsgViewHolderCoinRedPacket) holder).setStateView((Integer) obj);
                return;
            case 2:
                ((MsgViewHolderCoupon) holder).onStateCallback(obj);
                return;
            case 3:
                // Action 3 comes from CouponPackRequestCallback.onSuccess, and the int reaches the
                // coupon pack holder's setStateView through that callback. The getClass call only
                // throws on a null callback, and its result is unused.
                CouponPackRequestCallback couponPackRequestCallback = (CouponPackRequestCallback) holder;
                couponPackRequestCallback.getClass();
                int intValue = ((Integer) obj).intValue();
                couponPackRequestCallback.holder.setStateView(intValue);
                return;
            // Cases 4 to 6 pass the result to clearSearchUuid on different holder types; any other
            // code goes to the verify-join holder.
            case 4:
                ((MsgViewHolderRelay) holder).clearSearchUuid(obj);
                return;
            case 5:
                ((MsgViewHolderSignGroup) holder).clearSearchUuid(obj);
                return;
            case 6:
                ((MsgViewHolderText) holder).clearSearchUuid(obj);
                return;
            default:
                MsgViewHolderVerifyJoin.dispatchClearSearch((MsgViewHolderVerifyJoin) holder, obj);
                return;
        }
    }
}
