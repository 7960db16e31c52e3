package com.cydario.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydario.main.R;

/**
 * View binding of home_header_layout.xml (the home header included in fragment_home): the views
 * FragmentHomeBindingImpl finds and passes, plus the search icon HomeFragment wires and the older
 * tab row (rgMain, rb*) that SkinStyle colours, found by id under the root.
 */
public final class HomeHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llTopLayout;
    @NonNull
    public final LinearLayout backNotice;
    @NonNull
    public final ImageView ivCloseNotice;
    @NonNull
    public final RadioGroup mRadioGroup;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final TextView tvAiMain;
    @NonNull
    public final TextView tvAit;
    @NonNull
    public final RadioButton tvAllMsg;
    @NonNull
    public final RadioButton tvCustomGrouping;
    @NonNull
    public final RadioButton tvGroupChatMsg;
    @NonNull
    public final TextView tvImportantMain;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final RadioButton tvSingChatMsg;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvWebStatus;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RadioGroup rgMain;
    @NonNull
    public final RadioButton rbLatest;
    @NonNull
    public final RadioButton rbPm;
    @NonNull
    public final RadioButton rbSetup;
    @NonNull
    public final RadioButton rbMine;
    @NonNull
    public final RadioButton rbMymsg;
    @NonNull
    public final RadioButton rbSecond;
    @NonNull
    public final RadioButton rbFriend;

    public HomeHeaderLayoutBinding(LinearLayout rootView, LinearLayout backNotice, ImageView ivCloseNotice,
            RadioGroup mRadioGroup, RelativeLayout searchLayout, TextView tvAiMain, TextView tvAit,
            RadioButton tvAllMsg, RadioButton tvCustomGrouping, RadioButton tvGroupChatMsg,
            TextView tvImportantMain, TextView tvSearch, RadioButton tvSingChatMsg, TextView tvStatus,
            TextView tvWebStatus) {
        this.llTopLayout = rootView;
        this.backNotice = backNotice;
        this.ivCloseNotice = ivCloseNotice;
        this.mRadioGroup = mRadioGroup;
        this.searchLayout = searchLayout;
        this.tvAiMain = tvAiMain;
        this.tvAit = tvAit;
        this.tvAllMsg = tvAllMsg;
        this.tvCustomGrouping = tvCustomGrouping;
        this.tvGroupChatMsg = tvGroupChatMsg;
        this.tvImportantMain = tvImportantMain;
        this.tvSearch = tvSearch;
        this.tvSingChatMsg = tvSingChatMsg;
        this.tvStatus = tvStatus;
        this.tvWebStatus = tvWebStatus;
        this.ivSearch = rootView.findViewById(R.id.ivSearch);
        this.rgMain = rootView.findViewById(R.id.rgMain);
        this.rbLatest = rootView.findViewById(R.id.rbLatest);
        this.rbPm = rootView.findViewById(R.id.rbPm);
        this.rbSetup = rootView.findViewById(R.id.rbSetup);
        this.rbMine = rootView.findViewById(R.id.rbMine);
        this.rbMymsg = rootView.findViewById(R.id.rbMymsg);
        this.rbSecond = rootView.findViewById(R.id.rbSecond);
        this.rbFriend = rootView.findViewById(R.id.rbFriend);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return llTopLayout;
    }
}
