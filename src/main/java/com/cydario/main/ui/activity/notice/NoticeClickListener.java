/*
 * Serves as one shared click listener for many screens, dialogs and popups: the type given at
 * construction picks which static handler receives the stored target and the clicked view. Types 0
 * to 28 each name a handler, except type 17, which finishes its activity directly. Every other
 * value falls through to the forwarding dialog's handler. Each instance keeps one target and one
 * type for its whole life, so a view that needs another action needs another instance.
 */
package com.cydario.main.ui.activity.notice;

import android.view.View;

import com.cydario.main.ui.activity.p2p.ManageEmoticonActivity;
import com.cydario.main.ui.activity.p2p.ManageEmoticonActivity$adapter$1;
import com.cydario.main.ui.activity.p2p.SecretSettingActivity;
import com.cydario.main.ui.activity.team.chat.SquareMessageActivity;
import com.cydario.main.ui.activity.team.chat.topview.SqTopAudioView;
import com.cydario.main.ui.activity.team.chat.topview.SqTopCardView;
import com.cydario.main.ui.activity.team.chat.topview.SqTopImageView;
import com.cydario.main.ui.activity.team.chat.topview.SqTopTextView;
import com.cydario.main.ui.activity.team.vote.CreateVoteActivity;
import com.cydario.main.ui.activity.trends.FriendsTrendsActivity;
import com.cydario.main.ui.activity.trends.PubTrendsActivity;
import com.cydario.main.ui.activity.trends.SelectTrendsLocation;
import com.cydario.main.ui.activity.trends.SelfTrendsActivity;
import com.cydario.main.ui.activity.trends.TalkDetailActivity;
import com.cydario.main.ui.activity.trends.TrendsActivity;
import com.cydario.main.ui.activity.watch.WatchMediaActivity;
import com.cydario.main.ui.activity.watch.WatchMessageTextActivity;
import com.cydario.main.ui.fragment.find.CircleFragment;
import com.cydario.main.ui.view.AddFirendVildDialog;
import com.cydario.main.ui.view.CloseChatTopPopup;
import com.cydario.main.ui.view.CopyBagPasswordPop;
import com.cydario.main.ui.view.CustomDrawerPopupView;
import com.cydario.main.ui.view.DeleteMsgDialog;
import com.cydario.main.ui.view.DkRecordDialog;
import com.cydario.main.ui.view.EnrollSuccDialog;
import com.cydario.main.ui.view.ExposureUserDialog;
import com.cydario.main.ui.view.FindFitDialog;
import com.cydario.main.ui.view.FindSetInfoialog;
import com.cydario.main.ui.view.ForwardCustomDialog;

public final class NoticeClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick; fixed when the listener is made.
     */
    public final int type;
    /**
     * The object whose handler runs. It is cast to the class named by the type's case, so pairing
     * a type with an object of another class throws ClassCastException on the first click.
     */
    public final Object target;

    /**
     * Target comes first and type second here, unlike NoticeTeamClickListener, whose type leads.
     */
    public NoticeClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns at once, so exactly one handler runs per click, and the view is passed
        // on unchanged for that handler to use.
        switch (this.type) {
            case 0:
                // Types 0 and 1 reach the two notice screens of this package; the rest reach
                // classes imported from other packages.
                AnnouncementActivity.onAddDataClick((AnnouncementActivity) this.target, view);
                return;
            case 1:
                SystemNoticeActivity.onAddDataClick((SystemNoticeActivity) this.target, view);
                return;
            case 2:
                // The handler for type 2 is a static method on ManageEmoticonActivity$adapter$1,
                // but its target is still the ManageEmoticonActivity itself.
                ManageEmoticonActivity$adapter$1.onConvertClick((ManageEmoticonActivity) this.target, view);
                return;
            case 3:
                SecretSettingActivity.onCreateImChatClick((SecretSettingActivity) this.target, view);
                return;
            case 4:
                // Types 4, 10, 11, 13, 14 and 15 all call a method named onAdapterClick, but each
                // runs the one on its own target's class.
                SquareMessageActivity.onAdapterClick((SquareMessageActivity) this.target, view);
                return;
            case 5:
                SqTopAudioView.onInitViewClick((SqTopAudioView) this.target, view);
                return;
            case 6:
                SqTopCardView.onInitViewClick((SqTopCardView) this.target, view);
                return;
            case 7:
                SqTopImageView.onInitViewClick((SqTopImageView) this.target, view);
                return;
            case 8:
                SqTopTextView.onInitViewClick((SqTopTextView) this.target, view);
                return;
            case 9:
                CreateVoteActivity.onInitListenerClick((CreateVoteActivity) this.target, view);
                return;
            case 10:
                FriendsTrendsActivity.onAdapterClick((FriendsTrendsActivity) this.target, view);
                return;
            case 11:
                PubTrendsActivity.onAdapterClick((PubTrendsActivity) this.target, view);
                return;
            case 12:
                SelectTrendsLocation.onInitViewClick((SelectTrendsLocation) this.target, view);
                return;
            case 13:
                SelfTrendsActivity.onAdapterClick((SelfTrendsActivity) this.target, view);
                return;
            case 14:
                TalkDetailActivity.onAdapterClick((TalkDetailActivity) this.target, view);
                return;
            case 15:
                TrendsActivity.onAdapterClick((TrendsActivity) this.target, view);
                return;
            case 16:
                WatchMediaActivity.onInitViewClick((WatchMediaActivity) this.target, view);
                return;
            // Type 17 runs no handler: the click closes the WatchMessageTextActivity and the view
            // is not used.
            case 17:
                ((WatchMessageTextActivity) this.target).finish();
                return;
            case 18:
                CircleFragment.onInitViewClick((CircleFragment) this.target, view);
                return;
            case 19:
                AddFirendVildDialog.onInitViewClick((AddFirendVildDialog) this.target, view);
                return;
            case 20:
                CloseChatTopPopup.onInitViewClick((CloseChatTopPopup) this.target, view);
                return;
            case 21:
                CopyBagPasswordPop.onInitViewClick((CopyBagPasswordPop) this.target, view);
                return;
            case 22:
                CustomDrawerPopupView.onCreateClick((CustomDrawerPopupView) this.target, view);
                return;
            case 23:
                DeleteMsgDialog.onInitViewClick((DeleteMsgDialog) this.target, view);
                return;
            case 24:
                DkRecordDialog.onInitViewClick((DkRecordDialog) this.target, view);
                return;
            case 25:
                EnrollSuccDialog.onInitViewClick((EnrollSuccDialog) this.target, view);
                return;
            case 26:
                ExposureUserDialog.onInitViewClick((ExposureUserDialog) this.target, view);
                return;
            case 27:
                FindFitDialog.onInitViewClick((FindFitDialog) this.target, view);
                return;
            case 28:
                FindSetInfoialog.onInitViewClick((FindSetInfoialog) this.target, view);
                return;
            // Any type above 28, or any negative one, lands here, so the target must then be a
            // ForwardCustomDialog.
            default:
                ForwardCustomDialog.onInitViewClick((ForwardCustomDialog) this.target, view);
                return;
        }
    }
}
