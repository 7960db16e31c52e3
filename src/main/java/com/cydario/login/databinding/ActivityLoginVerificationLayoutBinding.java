package com.cydario.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.login.R;

/**
 * View binding for activity_login_verification_layout: the three ways to verify a new device.
 */
public final class ActivityLoginVerificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFriendCode;

  @NonNull
  public final TextView tvOldCode;

  private ActivityLoginVerificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCode,
      @NonNull TextView tvFriendCode,
      @NonNull TextView tvOldCode) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvFriendCode = tvFriendCode;
    this.tvOldCode = tvOldCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_verification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerificationLayoutBinding bind(@NonNull View rootView) {
    // The label lets a missing view break out to the throw below, with id naming that view.
    int id;
    missingId: {
      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvFriendCode;
      TextView tvFriendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendCode == null) {
        break missingId;
      }

      id = R.id.tvOldCode;
      TextView tvOldCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOldCode == null) {
        break missingId;
      }

      return new ActivityLoginVerificationLayoutBinding((LinearLayout) rootView, tvCode, tvFriendCode, tvOldCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
