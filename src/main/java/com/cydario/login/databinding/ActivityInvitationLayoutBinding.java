package com.cydario.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.login.R;

/**
 * View binding for activity_invitation_layout: the QR code friends scan, the countdown and the
 * friends who have verified.
 */
public final class ActivityInvitationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdate;

  private ActivityInvitationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrCode,
      @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvLogin,
      @NonNull TextView tvSave,
      @NonNull TextView tvTimer,
      @NonNull TextView tvTip,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.mRecyclerView = mRecyclerView;
    this.tvLogin = tvLogin;
    this.tvSave = tvSave;
    this.tvTimer = tvTimer;
    this.tvTip = tvTip;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invitation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationLayoutBinding bind(@NonNull View rootView) {
    // The label lets a missing view break out to the throw below, with id naming that view.
    int id;
    missingId: {
      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new ActivityInvitationLayoutBinding((LinearLayout) rootView, ivQrCode, mRecyclerView, tvLogin, tvSave, tvTimer, tvTip, tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
