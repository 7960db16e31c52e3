/*
 * Binds include_friend_info_layout: bind looks up twelve children under the root, and the
 * constructor stores the root and each child under two field names. Both inflate methods lead to
 * bind, which fails on the first missing child, so a binding built by bind never holds a null
 * view. Each alias field refers to the same view object as its id-named field, so a change made
 * through one name shows through the other.
 */
package com.cydario.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.ApngImage;
import com.cydario.commonlib.widget.label.LabelsView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.main.R;

/**
 * View binding of include_friend_info_layout.xml: the views its screen reads, by their ids.
 */
public final class IncludeFriendInfoLayoutBinding implements ViewBinding {
    /**
     * rootView and rootLayout both refer to this one root, which bind requires to be a
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final HeadImageView ivAvatar;
    public final TextView tvName;
    /** tvName under the name its callers read. */
    public final TextView nameText;
    public final NameStyleTextView tvId;
    public final TextView tvNickname;
    public final CheckBox tvSex;
    public final ApngImage ivRank;
    public final LinearLayout llLevel;
    public final TextView tvLevel;
    /** tvLevel under the name its callers read. */
    public final TextView levelText;
    public final RecyclerView mLevelRcv;
    public final TextView tvFenghao;
    public final LabelsView mLabelsView;
    public final TextView tvSign;
    /** tvSign under the name its callers read. */
    public final TextView signText;
    /** The same views under the names the report screen's member page reads. */
    public final LinearLayout rootLayout;
    public final HeadImageView avatar;
    public final ApngImage rankImage;
    public final LinearLayout levelLayout;
    public final LabelsView labelsView;
    public final RecyclerView levelRecycler;
    public final TextView fenghaoText;
    public final NameStyleTextView idText;
    public final TextView nicknameText;
    public final CheckBox sexCheckBox;

    /**
     * Same as the three-argument inflate with no parent and attachToParent false.
     */
    public static IncludeFriendInfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeFriendInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. When attaching is
        // asked for, it happens afterwards through addView.
        View root = inflater.inflate(R.layout.include_friend_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated root, not only one coming from inflate, and throws rather than
     * return a partial binding.
     */
    public static IncludeFriendInfoLayoutBinding bind(View rootView) {
        // id holds the id being checked, so each exception names the exact view that was missing.
        // Example: if ivAvatar through mLevelRcv are found but tvFenghao is not, the
        // NullPointerException names the tvFenghao resource, and mLabelsView and tvSign are never
        // looked up.
        int id;
        id = R.id.ivAvatar;
        // findChildViewById searches below the root and returns null when no descendant has the
        // id.
        HeadImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvId;
        NameStyleTextView tvId = ViewBindings.findChildViewById(rootView, id);
        if (tvId == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvNickname;
        TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
        if (tvNickname == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSex;
        CheckBox tvSex = ViewBindings.findChildViewById(rootView, id);
        if (tvSex == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ivRank;
        ApngImage ivRank = ViewBindings.findChildViewById(rootView, id);
        if (ivRank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.llLevel;
        LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
        if (llLevel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvLevel;
        TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
        if (tvLevel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mLevelRcv;
        RecyclerView mLevelRcv = ViewBindings.findChildViewById(rootView, id);
        if (mLevelRcv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvFenghao;
        TextView tvFenghao = ViewBindings.findChildViewById(rootView, id);
        if (tvFenghao == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mLabelsView;
        LabelsView mLabelsView = ViewBindings.findChildViewById(rootView, id);
        if (mLabelsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvSign;
        TextView tvSign = ViewBindings.findChildViewById(rootView, id);
        if (tvSign == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast needs a LinearLayout root; any other root type throws ClassCastException even
        // after all twelve lookups succeeded.
        return new IncludeFriendInfoLayoutBinding((LinearLayout) rootView, ivAvatar, tvName, tvId, tvNickname, tvSex, ivRank, llLevel, tvLevel, mLevelRcv, tvFenghao, mLabelsView, tvSign);
    }

    /**
     * Assigns each argument to its id-named field and to its alias. No null checks happen here, so
     * callers that skip bind must supply every view themselves.
     */
    public IncludeFriendInfoLayoutBinding(LinearLayout rootView, HeadImageView ivAvatar, TextView tvName, NameStyleTextView tvId, TextView tvNickname, CheckBox tvSex, ApngImage ivRank, LinearLayout llLevel, TextView tvLevel, RecyclerView mLevelRcv, TextView tvFenghao, LabelsView mLabelsView, TextView tvSign) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        // nameText, levelText and signText are set right after their originals, so each pair
        // refers to the same view.
        this.nameText = tvName;
        this.tvId = tvId;
        this.tvNickname = tvNickname;
        this.tvSex = tvSex;
        this.ivRank = ivRank;
        this.llLevel = llLevel;
        this.tvLevel = tvLevel;
        this.levelText = tvLevel;
        this.mLevelRcv = mLevelRcv;
        this.tvFenghao = tvFenghao;
        this.mLabelsView = mLabelsView;
        this.tvSign = tvSign;
        this.signText = tvSign;
        // These alias assignments must stay in step with the id-named ones above; nothing else
        // links a field to its alias.
        this.rootLayout = rootView;
        this.avatar = ivAvatar;
        this.rankImage = ivRank;
        this.levelLayout = llLevel;
        this.labelsView = mLabelsView;
        this.levelRecycler = mLevelRcv;
        this.fenghaoText = tvFenghao;
        this.idText = tvId;
        this.nicknameText = tvNickname;
        this.sexCheckBox = tvSex;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
