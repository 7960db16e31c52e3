/*
 * Routes a view click to one handler chosen by an integer tag fixed at construction, so one
 * listener class can serve many screens and dialogs. The target is stored untyped and cast only
 * inside onClick to the type that the tag expects, so each tag must be paired with a target of the
 * matching class or the click throws ClassCastException. Tags 1 to 3 run player-control logic
 * inline on the StyledPlayerControlView held by the target and, for tags 1 and 3, on its
 * TrackSelectorController. Every other tag forwards the target and the clicked view to a static
 * handler method.
 */
package app.listeners;

import android.view.View;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.a0_2;
import com.google.android.exoplayer2.ui.r_2;
import com.google.android.exoplayer2.ui.x_2;
import com.talbefen.messaging.ui.MessagingDetailActivity;
import com.talbefen.messaging.ui.edit.EditMessagingFragment;
import com.talbefen.messaging.viewmodel.MessPassDialog;
import com.talbefen.messaging.viewmodel.MessSrotDialog;
import com.cydario.commonlib.business.activity.BaseActivity;
import com.cydario.commonlib.business.activity.BaseDbActivity;
import com.cydario.commonlib.business.activity.BaseTitleActivity;
import com.cydario.commonlib.uikit.txrtc.TXApplyGroupVoiceActivity;
import com.cydario.commonlib.uikit.view.SaveImagePopup;
import com.cydario.commonlib.widget.dialog.AddLabelPopup;
import com.cydario.commonlib.widget.dialog.SheetDialog;
import com.cydario.commonlib.widget.update.UpdateProgressDialog;
import com.cydario.main.adapter.chat.GroupingNodeProvider;
import com.cydario.main.model.GroupingVo;
import com.cydario.main.ui.activity.assistant.GroupHelperActivity;
import com.cydario.main.ui.activity.assistant.ManagerAllFriendActivity;
import com.cydario.main.ui.activity.contact.SelectContactActivity;
import com.cydario.main.ui.activity.friend.PersonalInfoActivity;
import com.cydario.main.ui.activity.friend.SelectFriendActivity;
import com.cydario.main.ui.activity.friend.ServiceInfoActivity;
import com.cydario.main.ui.activity.friend.group.AddGroupFriendActivity;
import com.cydario.main.ui.activity.friend.group.FriendNodeProvider;
import com.cydario.main.ui.activity.friend.group.GroupFriendActivity;
import com.cydario.main.ui.activity.grouping.CreateGroupingActivity;
import com.cydario.main.ui.activity.mine.SetAutoReplyActivity;
import com.cydario.main.ui.activity.mine.WelfareCenterActivity;
import com.cydario.main.ui.activity.near.NearbyListActivity;

import app.track.TrackParamsEditor;
import app.track.TrackSelectorController;

/**
 * ClickDispatchListener 按标签把点击事件分发给对应类的处理方法。
 */
public final class ClickDispatchListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values 0 to 28 each have their own case, and any other value
     * reaches the default branch.
     */
    public final int tag;

    /**
     * Receiver passed to the selected handler; its runtime class must match what the tag's case
     * casts it to.
     */
    public final Object target;

    public ClickDispatchListener(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 2: {
                x_2 holder = (x_2) target;
                int adapterPosition = holder.getAdapterPosition();
                StyledPlayerControlView controlView = holder.d;
                // RecyclerView reports -1 (NO_POSITION) for a holder that is no longer bound, so
                // that value, like any position of 2 or more, takes the last branch rather than
                // one of the two fixed choices.
                if (adapterPosition == 0) {
                    controlView.d(controlView.q0);
                } else if (adapterPosition == 1) {
                    controlView.d(controlView.w0);
                } else {
                    controlView.r0.dismiss();
                }
                break;
            }
            case 1: {
                r_2 adapter = (r_2) target;
                StyledPlayerControlView controlView = adapter.e;
                TrackSelectorController trackSelector = controlView.u0;
                // The selector may be absent; in that case no parameters change, but the label
                // update and dismiss below still run.
                if (trackSelector != null) {
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    // The editor starts from the current parameters, so only the listed renderers
                    // change and every other setting carries over when applied.
                    TrackParamsEditor editor = new TrackParamsEditor(parameters);
                    // Each element of adapter.a is treated as a renderer index and must be an
                    // Integer; an empty list still re-applies the unchanged parameters.
                    for (int i = 0; i < adapter.a.size(); i++) {
                        editor.clearSelection((Integer) adapter.a.get(i));
                    }
                    controlView.u0.applyParameters(editor);
                }
                // The auto label is written whether or not a selector exists, so the menu text
                // changes even when no track setting did.
                String autoText = controlView.getResources().getString(R.string.exo_track_selection_auto);
                controlView.p0.b[1] = autoText;
                controlView.r0.dismiss();
                break;
            }
            case 3: {
                a0_2 adapter = (a0_2) target;
                StyledPlayerControlView controlView = adapter.e;
                TrackSelectorController trackSelector = controlView.u0;
                // Unlike tag 1, the dismiss sits inside this check, so with no selector the click
                // has no effect at all.
                if (trackSelector != null) {
                    DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                    TrackParamsEditor editor = new TrackParamsEditor(parameters);
                    for (int i = 0; i < adapter.a.size(); i++) {
                        int renderer = (Integer) adapter.a.get(i);
                        editor.clearSelection(renderer);
                        // Besides clearing any override, each listed renderer is also disabled;
                        // for example, a list holding 2 leaves renderer 2 with no override and
                        // turned off.
                        editor.setRendererDisabled(renderer, true);
                    }
                    controlView.u0.applyParameters(editor);
                    controlView.r0.dismiss();
                }
                break;
            }
            case 24:
                // The target for tag 24 is a GroupingVo data item, not a FriendNodeProvider.
                FriendNodeProvider.handleClick((GroupingVo) target, view);
                break;
            case 8:
                BaseActivity.handleClick((BaseActivity) target, view);
                break;
            case 15:
                UpdateProgressDialog.handleClick((UpdateProgressDialog) target, view);
                break;
            case 12:
                SaveImagePopup.handleClick((SaveImagePopup) target, view);
                break;
            case 0:
                BaseLoadMoreModule.b((BaseLoadMoreModule) target, view);
                break;
            case 13:
                AddLabelPopup.handleClick((AddLabelPopup) target, view);
                break;
            case 28:
                WelfareCenterActivity.handleClick((WelfareCenterActivity) target, view);
                break;
            case 11:
                TXApplyGroupVoiceActivity.handleClick((TXApplyGroupVoiceActivity) target, view);
                break;
            case 18:
                ManagerAllFriendActivity.handleClick((ManagerAllFriendActivity) target, view);
                break;
            case 21:
                SelectFriendActivity.handleClick((SelectFriendActivity) target, view);
                break;
            case 23:
                AddGroupFriendActivity.handleClick((AddGroupFriendActivity) target, view);
                break;
            case 16:
                GroupingNodeProvider.handleClick((GroupingNodeProvider) target, view);
                break;
            case 17:
                GroupHelperActivity.handleClick((GroupHelperActivity) target, view);
                break;
            case 22:
                ServiceInfoActivity.handleClick((ServiceInfoActivity) target, view);
                break;
            case 9:
                BaseDbActivity.handleClick((BaseDbActivity) target, view);
                break;
            case 27:
                SetAutoReplyActivity.handleClick((SetAutoReplyActivity) target, view);
                break;
            case 19:
                SelectContactActivity.handleClick((SelectContactActivity) target, view);
                break;
            case 25:
                GroupFriendActivity.handleClick((GroupFriendActivity) target, view);
                break;
            // A Java switch matches by value, so this default label, though it sits among the
            // cases, runs only for tags outside 0 to 28, such as 29 or -1.
            default:
                NearbyListActivity.handleClick((NearbyListActivity) target, view);
                break;
            case 20:
                PersonalInfoActivity.handleClick((PersonalInfoActivity) target, view);
                break;
            case 10:
                BaseTitleActivity.handleClick((BaseTitleActivity) target, view);
                break;
            case 7:
                MessSrotDialog.handleClick((MessSrotDialog) target, view);
                break;
            case 14:
                SheetDialog.handleClick((SheetDialog) target, view);
                break;
            case 26:
                CreateGroupingActivity.handleClick((CreateGroupingActivity) target, view);
                break;
            case 6:
                MessPassDialog.handleClick((MessPassDialog) target, view);
                break;
            case 4:
                MessagingDetailActivity.handleClick((MessagingDetailActivity) target, view);
                break;
            case 5:
                EditMessagingFragment.handleClick((EditMessagingFragment) target, view);
                break;

        }
    }
}
