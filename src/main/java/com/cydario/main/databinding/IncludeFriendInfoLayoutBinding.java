package com.cydario.main.databinding;

import android.view.View;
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
 * View binding for the friend info layout. bind() resolves all twelve child views and fails on the
 * first one that is missing.
 */
public final class IncludeFriendInfoLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final HeadImageView avatar;

  public final ApngImage rankImage;

  public final LinearLayout levelLayout;

  public final LabelsView labelsView;

  public final RecyclerView levelRecycler;

  public final TextView fenghaoText;

  public final NameStyleTextView idText;

  public final TextView levelText;

  public final TextView nameText;

  public final TextView nicknameText;

  public final CheckBox sexCheckBox;

  public final TextView signText;

  public IncludeFriendInfoLayoutBinding(LinearLayout rootView,
      HeadImageView avatar, ApngImage rankImage,
      LinearLayout levelLayout, LabelsView labelsView,
      RecyclerView levelRecycler, TextView fenghaoText,
      NameStyleTextView idText, TextView levelText, TextView nameText,
      TextView nicknameText, CheckBox sexCheckBox, TextView signText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rankImage = rankImage;
    this.levelLayout = levelLayout;
    this.labelsView = labelsView;
    this.levelRecycler = levelRecycler;
    this.fenghaoText = fenghaoText;
    this.idText = idText;
    this.levelText = levelText;
    this.nameText = nameText;
    this.nicknameText = nicknameText;
    this.sexCheckBox = sexCheckBox;
    this.signText = signText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Every child view is required. The root must be a LinearLayout, or the cast at the end throws.
   */
  public static IncludeFriendInfoLayoutBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block skips the return. The error then reports the id last
    // assigned, which is the first missing view in lookup order.
    missingId: {
      // Keep each id assignment ahead of its lookup, or the error message names the wrong view.
      id = R.id.ivAvatar;
      HeadImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ApngImage rankImage = ViewBindings.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.mLabelsView;
      LabelsView labelsView = ViewBindings.findChildViewById(rootView, id);
      if (labelsView == null) {
        break missingId;
      }

      id = R.id.mLevelRcv;
      RecyclerView levelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (levelRecycler == null) {
        break missingId;
      }

      id = R.id.tvFenghao;
      TextView fenghaoText = ViewBindings.findChildViewById(rootView, id);
      if (fenghaoText == null) {
        break missingId;
      }

      id = R.id.tvId;
      NameStyleTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tvSex;
      CheckBox sexCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sexCheckBox == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their view.
      return new IncludeFriendInfoLayoutBinding((LinearLayout) rootView, avatar, rankImage,
          levelLayout, labelsView, levelRecycler, fenghaoText, idText, levelText, nameText,
          nicknameText, sexCheckBox, signText);
    }
    // This String reuses the label's name. Java keeps labels in a separate namespace, so the two
    // don't clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
