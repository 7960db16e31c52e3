/*
 * Gathers many unrelated click handlers behind one View.OnClickListener. The constructor stores a
 * type code and two objects. onClick uses the code to pick a static handler, casts target and
 * payload to that handler's parameter types, and calls it with the clicked view. Codes 0 through
 * 28 each have their own case, and every other value falls through to the select-all handler of
 * SelectMyGroupActivity. Nothing is checked before the casts, so each code must be paired with
 * objects of exactly the types its case expects.
 */
package com.cydario.main.ui.activity.friend;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velretia.socket.xmpp.db.model.ChatMessage;
import com.velretia.socket.xmpp.db.model.Member;
import com.velretia.socket.xmpp.db.model.User;
import com.cydario.commonlib.uikit.model.BobbleModel;
import com.cydario.main.databinding.ActiivtyForwardBinding;
import com.cydario.main.model.AIModel;
import com.cydario.main.model.GroupFriendModel;
import com.cydario.main.model.MediaBean;
import com.cydario.main.ui.activity.friend.group.GroupNameNodeProvider;
import com.cydario.main.ui.activity.grouping.ChatGroupingActivity;
import com.cydario.main.ui.activity.grouping.ChatGroupingActivity$adapter$2$1;
import com.cydario.main.ui.activity.p2p.ManageEmoticonActivity;
import com.cydario.main.ui.activity.p2p.ManageEmoticonActivity$adapter$1;
import com.cydario.main.ui.activity.p2p.SelectFileActivity;
import com.cydario.main.ui.activity.p2p.SelectFileActivity$adapter2$1;
import com.cydario.main.ui.activity.p2p.SelectFileActivity$adapter3$1$convert$2;
import com.cydario.main.ui.activity.trends.dialog.CommonDialog;
import com.cydario.main.ui.activity.watch.WatchChatRecordActivity;
import com.cydario.main.ui.activity.watch.WatchChatRecordActivity$adapterImg$2$1;
import com.cydario.main.ui.fragment.watch.WatchChatRecordFragment;
import com.cydario.main.ui.fragment.watch.WatchChatRecordFragment$adapter$1;
import com.cydario.main.ui.fragment.watch.WatchPictureFragment;
import com.cydario.main.ui.fragment.watch.WatchPictureFragment$adapter$1$convert$2;
import com.cydario.main.ui.view.AISelectTwoPopup;
import com.cydario.main.ui.view.AISelectTwoPopup$onCreate$1;
import com.cydario.main.ui.view.AddFirendVildDialog;
import com.cydario.main.ui.view.CopyBagPasswordPopKt;
import com.cydario.main.ui.view.DeleteMsgDialog;
import com.cydario.main.ui.view.ExposureUserDialog$onCreate$1;
import com.cydario.main.ui.view.FindSetInfoialog;
import com.cydario.main.ui.view.ImportantPopup;
import com.cydario.main.ui.view.ImportantPopup$adapter$1;
import com.cydario.main.ui.view.SelectClearTimeDialog;
import com.cydario.main.ui.view.SendGroupCardDialog;
import com.cydario.main.ui.view.SetMaxInputDialog;
import com.cydario.main.ui.view.give.InputBagPasswordPop;
import com.cydario.main.widget.EmoticonPickerView;
import com.cydario.me.adapter.LiangAdapter;
import com.cydario.me.databinding.ListBottomSelectAllLayoutBinding;
import com.cydario.me.model.CompositeExp;
import com.cydario.me.model.CouponItem;
import com.cydario.me.model.LiangGroupModel;
import com.cydario.me.model.LiangModel;
import com.cydario.me.model.WelfareVo;
import com.cydario.me.ui.activity.aty.LotteryWelfareActivity;
import com.cydario.me.ui.activity.aty.LotteryWelfareActivity$onViewCreated$1;
import com.cydario.me.ui.activity.bubble.BubbleDetailActivity;
import com.cydario.me.ui.activity.bubble.BubbleDetailActivity$adapter$2$1;
import com.cydario.me.ui.activity.collect.MergeForwardDetailAct;
import com.cydario.me.ui.activity.collect.MergeForwardDetailAct$adapter$1$convert$6$1;
import com.cydario.me.ui.activity.coupon.CompositeExpCouponActivity;
import com.cydario.me.ui.activity.coupon.CompositeExpCouponActivity$adapter$1;
import com.cydario.me.ui.activity.coupon.CouponCenterActivity;
import com.cydario.me.ui.activity.coupon.CouponCenterActivity$initCouponList$1;
import com.cydario.me.ui.activity.coupon.newliang.NewLiangExchangeActivity;
import com.cydario.me.ui.activity.coupon.newliang.NewLiangExchangeActivity$adapter$1;
import com.cydario.me.ui.activity.coupon.newliang.SelectMyGroupActivity;

import java.io.File;
import java.util.List;

public final class ForwardClickDispatcher implements View.OnClickListener {
    /**
     * Picks the handler. It is final, so a listener keeps one behavior for its whole life.
     */
    public final int type;
    /**
     * The first argument of the chosen handler. Depending on the case this is the screen, a
     * widget, a model, a list or a binding.
     */
    public final Object target;
    /**
     * The second argument of the chosen handler. Its role swaps with target from case to case, so
     * read the matching case before building a listener.
     */
    public final Object payload;

    /**
     * Stores its arguments without checks, so a wrong pair only shows up when the view is clicked.
     * A wrong type throws ClassCastException, while a null passes the cast and reaches the handler
     * as null.
     */
    public ForwardClickDispatcher(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;
        // The order of target and payload is not uniform. In case 0, for example, target is the
        // binding and payload is ForwardActivity. In case 2, target is the provider and payload is
        // the GroupFriendModel.
        switch (type) {
            case 0:
                ForwardActivity.onSearchLabelClick((ActiivtyForwardBinding) target, (ForwardActivity) payload, view);
                return;
            case 1:
                // The model comes first and the activity second here, the reverse of cases 2 to 6.
                PersonalInfoActivity.onBlacklistClick((Member) target, (PersonalInfoActivity) payload, view);
                return;
            case 2:
                GroupNameNodeProvider.onGroupItemClick((GroupNameNodeProvider) target, (GroupFriendModel) payload, view);
                return;
            case 3:
                ChatGroupingActivity$adapter$2$1.onGroupClick((ChatGroupingActivity) target, (GroupFriendModel) payload, view);
                return;
            case 4:
                // payload is the row's BaseViewHolder rather than a data model.
                ManageEmoticonActivity$adapter$1.onPreviewClick((ManageEmoticonActivity) target, (BaseViewHolder) payload, view);
                return;
            case 5:
                // payload is a File, handed to openDirectory along with the screen.
                SelectFileActivity$adapter2$1.openDirectory((SelectFileActivity) target, (File) payload, view);
                return;
            case 6:
                SelectFileActivity$adapter3$1$convert$2.onMediaClick((SelectFileActivity) target, (MediaBean) payload, view);
                return;
            case 7:
                // target is the EmoticonPickerView widget and payload is the dialog itself.
                CommonDialog.onEmoticonClick((EmoticonPickerView) target, (CommonDialog) payload, view);
                return;
            case 8:
                WatchChatRecordActivity$adapterImg$2$1.onImageClick((WatchChatRecordActivity) target, (String) payload, view);
                return;
            case 9:
                WatchChatRecordFragment$adapter$1.onMessageClick((WatchChatRecordFragment) target, (ChatMessage) payload, view);
                return;
            case 10:
                WatchPictureFragment$adapter$1$convert$2.onMediaClick((WatchPictureFragment) target, (MediaBean) payload, view);
                return;
            case 11:
                AISelectTwoPopup$onCreate$1.onModelClick((AISelectTwoPopup) target, (AIModel) payload, view);
                return;
            case 12:
                // Cases 12, 19, 20 and 21 all carry an EditText, but 12 and 19 put it in payload
                // while 20 and 21 put it in target.
                AddFirendVildDialog.onConfirmClick((AddFirendVildDialog) target, (EditText) payload, view);
                return;
            case 13:
                // target is a plain View and payload a String; neither object is a screen here.
                CopyBagPasswordPopKt.onCopyBagPwdClicked((View) target, (String) payload, view);
                return;
            case 14:
                // target is a CheckBox and the dialog comes second.
                DeleteMsgDialog.onConfirmClick((CheckBox) target, (DeleteMsgDialog) payload, view);
                return;
            case 15:
                // payload is the ExposureUserDialog$onCreate$1 instance itself and target is the
                // User.
                ExposureUserDialog$onCreate$1.onUserClick((User) target, (ExposureUserDialog$onCreate$1) payload, view);
                return;
            case 16:
                FindSetInfoialog.onConfirmClick((FindSetInfoialog) target, (RadioGroup) payload, view);
                return;
            case 17:
                // The message model is in target and the popup in payload, the reverse of case 9,
                // which also carries a ChatMessage.
                ImportantPopup$adapter$1.onCheckClick((ChatMessage) target, (ImportantPopup) payload, view);
                return;
            case 18:
                // target is cast to a raw List, so the cast checks only that it is a List, not the
                // type of its elements.
                SelectClearTimeDialog.confirmClick((List) target, (SelectClearTimeDialog) payload, view);
                return;
            case 19:
                SendGroupCardDialog.onSendClick((SendGroupCardDialog) target, (EditText) payload, view);
                return;
            case 20:
                SetMaxInputDialog.onConfirmClick((EditText) target, (SetMaxInputDialog) payload, view);
                return;
            case 21:
                InputBagPasswordPop.submitPassword((EditText) target, (InputBagPasswordPop) payload, view);
                return;
            case 22:
                LiangAdapter.onLiangClick((LiangAdapter) target, (LiangModel) payload, view);
                return;
            case 23:
                LotteryWelfareActivity$onViewCreated$1.onWelfareClick((LotteryWelfareActivity) target, (WelfareVo) payload, view);
                return;
            case 24:
                BubbleDetailActivity$adapter$2$1.onBubbleClick((BubbleDetailActivity) target, (BobbleModel) payload, view);
                return;
            case 25:
                MergeForwardDetailAct$adapter$1$convert$6$1.onMessageClick((MergeForwardDetailAct) target, (ChatMessage) payload, view);
                return;
            case 26:
                // Cases 26 and 27 put the model in target and the activity in payload.
                CompositeExpCouponActivity$adapter$1.onCompositeClick((CompositeExp) target, (CompositeExpCouponActivity) payload, view);
                return;
            case 27:
                CouponCenterActivity$initCouponList$1.onCouponClick((CouponItem) target, (CouponCenterActivity) payload, view);
                return;
            case 28:
                // payload is a LiangGroupModel, the group model rather than the single LiangModel
                // used in case 22.
                NewLiangExchangeActivity$adapter$1.openMoreActivity((NewLiangExchangeActivity) target, (LiangGroupModel) payload, view);
                return;
            // Reached by 29 and by any value outside 0 to 28, including negatives. payload here is
            // a view binding, not a model.
            default:
                SelectMyGroupActivity.onSelectAllClick((SelectMyGroupActivity) target, (ListBottomSelectAllLayoutBinding) payload, view);
                return;
        }
    }
}
