package com.cydario.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.MineViewModel;

/**
 * Base binding of fragment_mine.xml: the views FragmentMineBindingImpl passes (in its constructor's
 * order) under the names MineFragment reads, the two click targets the Impl wires (autoReplyView,
 * addLabelView), and the views SkinStyle colours, found by id under the root.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull public final LinearLayout titleLayout;
    @NonNull public final HeadImageView ivAvatar;
    @NonNull public final ImageView ivQr;
    @NonNull public final ImageView ivShare;
    @NonNull public final ImageView ivMore;
    @NonNull public final ImageView ivMeEmoji;
    @NonNull public final ImageView ivId;
    @NonNull public final RecyclerView rvLevel;
    @NonNull public final RecyclerView rvMine;
    @NonNull public final LinearLayout accountLayout;
    @NonNull public final RelativeLayout userInfoLayout;
    @NonNull public final NameStyleTextView tvNickname;
    @NonNull public final TextView tvMode;
    @NonNull public final NameStyleTextView tvAccountMe;
    @NonNull public final TextView tvLevel;
    @NonNull public final TextView autoReplyView;
    @NonNull public final TextView tvAutoReply;
    @NonNull public final TextView tvLabel;
    @NonNull public final LinearLayout addLabelView;
    @NonNull public final LinearLayout llTop;
    @NonNull public final FrameLayout flContainer;
    @NonNull public final LinearLayout llBody;
    @NonNull public final NameStyleTextView ltWapName;

    @Bindable
    public MineViewModel mViewModel;

    protected FragmentMineBinding(Object bindingComponent, View root, LinearLayout titleLayout,
            HeadImageView ivAvatar, ImageView ivQr, ImageView ivShare, ImageView imageView, ImageView ivMeEmoji,
            ImageView ivIdIcon, RecyclerView mLevelRcv, RecyclerView mRecyclerView, LinearLayout accountLayout,
            RelativeLayout userInfoLayout, NameStyleTextView tvNickname, TextView tvMode, NameStyleTextView tvAccountMe,
            TextView tvLevel, TextView mTvAutoReply, TextView textView, LinearLayout linearLayout) {
        super(bindingComponent, root, 0);
        this.titleLayout = titleLayout;
        this.ivAvatar = ivAvatar;
        this.ivQr = ivQr;
        this.ivShare = ivShare;
        this.ivMore = imageView;
        this.ivMeEmoji = ivMeEmoji;
        this.ivId = ivIdIcon;
        this.rvLevel = mLevelRcv;
        this.rvMine = mRecyclerView;
        this.accountLayout = accountLayout;
        this.userInfoLayout = userInfoLayout;
        this.tvNickname = tvNickname;
        this.tvMode = tvMode;
        this.tvAccountMe = tvAccountMe;
        this.tvLevel = tvLevel;
        this.autoReplyView = mTvAutoReply;
        this.tvAutoReply = mTvAutoReply;
        this.tvLabel = textView;
        this.addLabelView = linearLayout;
        this.llTop = (LinearLayout) root;
        this.flContainer = root.findViewById(R.id.flContainer);
        this.llBody = root.findViewById(R.id.llBody);
        this.ltWapName = root.findViewById(R.id.ltWapName);
    }

    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
