package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydario.main.R;
/**
 * View binding of fragment_message_layout.xml: the views its callers read, by their ids.
 */
public final class FragmentMessageLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    public final android.widget.GridView actionsGridView;
    public final android.widget.LinearLayout actionsLayout;
    public final android.widget.EditText c;
    public final android.widget.EditText editTextMessage;
    public final android.widget.ImageView emojiButton;
    public final com.cydario.main.widget.EmoticonPickerView emoticonPickerView;
    public final android.widget.FrameLayout flEdit;
    public final android.widget.FrameLayout flRecord;
    public final android.widget.LinearLayout imgCancelReply;
    public final com.cydario.commonlib.widget.TouchLinearLayout inputLayout;
    public final android.view.View inputLine;
    public final android.widget.ImageView ivAdd;
    public final android.widget.ImageView ivAudioMessage;
    public final android.widget.ImageView ivCancelReply;
    public final android.widget.ImageView ivCollect;
    public final android.widget.ImageView ivDelete;
    public final android.widget.ImageView ivDownload;
    public final android.widget.ImageView ivForWard;
    public final android.widget.ImageView ivInputExp;
    public final android.widget.ImageView ivMore;
    public final android.widget.LinearLayout llLeft;
    public final com.cydario.main.widget.record.RecordVoiceView mRecordVoiceView;
    public final android.widget.LinearLayout messageActivityBottomLayout;
    public final android.widget.FrameLayout messageActivityListViewContainer;
    public final android.widget.FrameLayout messageContainer;
    public final androidx.recyclerview.widget.RecyclerView messageListView;
    public final android.widget.LinearLayout multLayout;
    public final android.widget.TextView muteTimeText;
    public final com.cydario.main.widget.PokeEmoticonView pokeEmoticonView;
    public final android.widget.LinearLayout popLayout;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout sendLayout;
    public final android.widget.ImageView softButton;
    public final android.widget.LinearLayout textMessageLayout;
    public final android.widget.LinearLayout tipRiskFlagTeamLayout;
    public final com.cydario.commonlib.widget.TouchLinearLayout touchLayer;
    public final android.widget.TextView tvBottomAit;
    public final android.widget.TextView tvBottomHorn;
    public final android.widget.TextView tvBottomSc;
    public final android.widget.TextView tvChatButton;
    public final android.widget.TextView tvMute;
    public final android.widget.TextView tvReplyContent;
    public final android.widget.TextView tvSend;
    public final android.widget.TextView tvTopSc;
    public final android.widget.ImageView withdrawButton;

    private FragmentMessageLayoutBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.actionsGridView = rootView.findViewById(R.id.actionsGridView);
        this.actionsLayout = rootView.findViewById(R.id.actionsLayout);
        this.c = rootView.findViewById(R.id.editTextMessage);
        this.editTextMessage = rootView.findViewById(R.id.editTextMessage);
        this.emojiButton = rootView.findViewById(R.id.emoji_button);
        this.emoticonPickerView = rootView.findViewById(R.id.emoticon_picker_view);
        this.flEdit = rootView.findViewById(R.id.flEdit);
        this.flRecord = rootView.findViewById(R.id.flRecord);
        this.imgCancelReply = rootView.findViewById(R.id.imgCancelReply);
        this.inputLayout = rootView.findViewById(R.id.inputLayout);
        this.inputLine = rootView.findViewById(R.id.inputLine);
        this.ivAdd = rootView.findViewById(R.id.iv_add);
        this.ivAudioMessage = rootView.findViewById(R.id.iv_audio_message);
        this.ivCancelReply = rootView.findViewById(R.id.ivCancelReply);
        this.ivCollect = rootView.findViewById(R.id.ivCollect);
        this.ivDelete = rootView.findViewById(R.id.ivDelete);
        this.ivDownload = rootView.findViewById(R.id.ivDownload);
        this.ivForWard = rootView.findViewById(R.id.ivForWard);
        this.ivInputExp = rootView.findViewById(R.id.ivInputExp);
        this.ivMore = rootView.findViewById(R.id.ivMore);
        this.llLeft = rootView.findViewById(R.id.llLeft);
        this.mRecordVoiceView = rootView.findViewById(R.id.mRecordVoiceView);
        this.messageActivityBottomLayout = rootView.findViewById(R.id.messageActivityBottomLayout);
        this.messageActivityListViewContainer = rootView.findViewById(R.id.message_activity_list_view_container);
        this.messageContainer = rootView.findViewById(R.id.message_container);
        this.messageListView = rootView.findViewById(R.id.messageListView);
        this.multLayout = rootView.findViewById(R.id.multLayout);
        this.muteTimeText = rootView.findViewById(R.id.muteTimeText);
        this.pokeEmoticonView = rootView.findViewById(R.id.pokeEmoticonView);
        this.popLayout = rootView.findViewById(R.id.popLayout);
        this.rootLayout = rootView.findViewById(R.id.rootLayout);
        this.sendLayout = rootView.findViewById(R.id.sendLayout);
        this.softButton = rootView.findViewById(R.id.soft_button);
        this.textMessageLayout = rootView.findViewById(R.id.textMessageLayout);
        this.tipRiskFlagTeamLayout = rootView.findViewById(R.id.tipRiskFlagTeamLayout);
        this.touchLayer = rootView.findViewById(R.id.touchLayer);
        this.tvBottomAit = rootView.findViewById(R.id.tvBottomAit);
        this.tvBottomHorn = rootView.findViewById(R.id.tvBottomHorn);
        this.tvBottomSc = rootView.findViewById(R.id.tvBottomSc);
        this.tvChatButton = rootView.findViewById(R.id.tvChatButton);
        this.tvMute = rootView.findViewById(R.id.tvMute);
        this.tvReplyContent = rootView.findViewById(R.id.tvReplyContent);
        this.tvSend = rootView.findViewById(R.id.tvSend);
        this.tvTopSc = rootView.findViewById(R.id.tvTopSc);
        this.withdrawButton = rootView.findViewById(R.id.withdrawButton);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageLayoutBinding bind(@NonNull View rootView) {
        return new FragmentMessageLayoutBinding((android.widget.LinearLayout) rootView);
    }
}
