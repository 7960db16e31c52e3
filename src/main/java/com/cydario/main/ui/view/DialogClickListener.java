/*
 * Serves as one shared OnClickListener for many dialogs, popups, activities and a fragment across
 * the main and me modules. The constructor takes the owner as a plain Object plus a type code, and
 * onClick casts the owner to the class that code expects before calling its static handler with
 * the clicked View. Codes 0 to 28 are listed explicitly, and the default branch serves
 * InviteBindPopup. Only the callers keep each code paired with the right owner class.
 */
package com.cydario.main.ui.view;

import android.view.View;

import com.cydario.main.ui.view.give.InputBagPasswordPop;
import com.cydario.me.model.CouponItem;
import com.cydario.me.ui.activity.aty.LotteryActivity;
import com.cydario.me.ui.activity.aty.MyPrizeFragment;
import com.cydario.me.ui.activity.bubble.BubbleDetailActivity;
import com.cydario.me.ui.activity.collect.CollectMoreActivity;
import com.cydario.me.ui.activity.collect.CollectMoreActivity$onViewCreated$1$1;
import com.cydario.me.ui.activity.collect.EditCollectTextActivity;
import com.cydario.me.ui.activity.coupon.CompositePhoneBillActivity;
import com.cydario.me.ui.activity.coupon.CompositeVipCouponActivity;
import com.cydario.me.ui.activity.coupon.CouponCenterActivity;
import com.cydario.me.ui.activity.coupon.CouponCenterActivity$initOtherList$1$convert$1;
import com.cydario.me.ui.activity.coupon.ExchangeGoodsActivity;
import com.cydario.me.ui.activity.coupon.ghouse.GroupHousekeeperCouponActivity;
import com.cydario.me.ui.activity.coupon.ghouse.OpenGroupHoseDialog;
import com.cydario.me.ui.activity.setting.groupset.GroupAssistantSetActivity2;
import com.cydario.me.ui.activity.vip.VipGradeAwardActivity;
import com.cydario.me.view.InputHostDialog;
import com.cydario.me.view.InviteBindPopup;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The owner whose handler runs. Its runtime class must match what the switch casts for type
     * (for example a SignTipDialog for 11), or onClick throws ClassCastException. A null target
     * passes the cast and reaches the handler as null.
     */
    public final Object target;

    /**
     * Nothing checks target against type here, so a mismatch only surfaces when the view is
     * clicked.
     */
    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target itself, so a wrong pairing fails at the cast before any handler
        // code runs.
        switch (this.type) {
            case 0:
                // Codes 0 to 12 target classes in this same package, so they need no import.
                IntegralRuleDialog.onCloseClick((IntegralRuleDialog) target, view);
                return;
            case 1:
                IntegralSignDialog.onCloseClick((IntegralSignDialog) target, view);
                return;
            case 2:
                NearFitDialog.onCloseClick((NearFitDialog) target, view);
                return;
            case 3:
                ReportTypeDialog.clickCancel((ReportTypeDialog) target, view);
                return;
            case 4:
                SelectClearTimeDialog.cancelClick((SelectClearTimeDialog) target, view);
                return;
            case 5:
                SelectFileTypeDialog.cancelClick((SelectFileTypeDialog) target, view);
                return;
            case 6:
                SelectLevleDialog.onCancelClick((SelectLevleDialog) target, view);
                return;
            case 7:
                SelectVipDialog.onCancelClick((SelectVipDialog) target, view);
                return;
            case 8:
                SendGroupCardDialog.onCancelClick((SendGroupCardDialog) target, view);
                return;
            case 9:
                SendImagePop.onSendImageClick((SendImagePop) target, view);
                return;
            case 10:
                SetMaxInputDialog.onCancelClick((SetMaxInputDialog) target, view);
                return;
            case 11:
                SignTipDialog.onCloseClick((SignTipDialog) target, view);
                return;
            case 12:
                TrendsLookUserDialog.onCloseClick((TrendsLookUserDialog) target, view);
                return;
            case 13:
                // Code 13 reaches the give package's InputBagPasswordPop. Codes 14 to 28 and the
                // default target classes imported from com.cydario.me.
                InputBagPasswordPop.dismissOnClick((InputBagPasswordPop) target, view);
                return;
            case 14:
                LotteryActivity.onBackClick((LotteryActivity) target, view);
                return;
            case 15:
                MyPrizeFragment.onPrizeClick((MyPrizeFragment) target, view);
                return;
            case 16:
                BubbleDetailActivity.onDressUpClick((BubbleDetailActivity) target, view);
                return;
            case 17:
                // Code 17 takes the CollectMoreActivity itself as target but calls a handler
                // declared on CollectMoreActivity$onViewCreated$1$1.
                CollectMoreActivity$onViewCreated$1$1.onImageClicked((CollectMoreActivity) target, view);
                return;
            case 18:
                EditCollectTextActivity.showSoftOnClick((EditCollectTextActivity) target, view);
                return;
            case 19:
                CompositePhoneBillActivity.onCompositeClick((CompositePhoneBillActivity) target, view);
                return;
            case 20:
                CompositeVipCouponActivity.startVipCouponActivity((CompositeVipCouponActivity) target, view);
                return;
            case 21:
                CouponCenterActivity.forwardBackClick((CouponCenterActivity) target, view);
                return;
            case 22:
                // Code 22 expects a CouponItem from the model package as target, with its handler
                // on CouponCenterActivity$initOtherList$1$convert$1.
                CouponCenterActivity$initOtherList$1$convert$1.onCouponItemClick((CouponItem) target, view);
                return;
            case 23:
                ExchangeGoodsActivity.onBackClick((ExchangeGoodsActivity) target, view);
                return;
            case 24:
                GroupHousekeeperCouponActivity.onRuleClick((GroupHousekeeperCouponActivity) target, view);
                return;
            case 25:
                OpenGroupHoseDialog.dismissOnClick((OpenGroupHoseDialog) target, view);
                return;
            case 26:
                GroupAssistantSetActivity2.onSelectAllClick((GroupAssistantSetActivity2) target, view);
                return;
            case 27:
                VipGradeAwardActivity.onBackClicked((VipGradeAwardActivity) target, view);
                return;
            case 28:
                InputHostDialog.onCancelClick((InputHostDialog) target, view);
                return;
            // Any code outside 0 to 28, such as 29 or -1, ends here, so target must then be an
            // InviteBindPopup.
            default:
                InviteBindPopup.handleCancelClick((InviteBindPopup) target, view);
        }
    }
}
