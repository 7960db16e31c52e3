package com.cydario.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.login.R;

/**
 * View binding for activity_san_login_layout: confirming a web login from a scanned code, and the
 * options shown once the web session is on.
 */
public final class ActivitySanLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAutoMsg;

  @NonNull
  public final TextView cbFile;

  @NonNull
  public final CheckBox cbLock;

  @NonNull
  public final CheckBox cbNotice;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final TextView tvCancelLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTip;

  private ActivitySanLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAutoMsg,
      @NonNull TextView cbFile,
      @NonNull CheckBox cbLock,
      @NonNull CheckBox cbNotice,
      @NonNull LinearLayout opLayout,
      @NonNull TextView tvCancelLogin,
      @NonNull TextView tvLogin,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cbAutoMsg = cbAutoMsg;
    this.cbFile = cbFile;
    this.cbLock = cbLock;
    this.cbNotice = cbNotice;
    this.opLayout = opLayout;
    this.tvCancelLogin = tvCancelLogin;
    this.tvLogin = tvLogin;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySanLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySanLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_san_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySanLoginLayoutBinding bind(@NonNull View rootView) {
    // The label lets a missing view break out to the throw below, with id naming that view.
    int id;
    missingId: {
      id = R.id.cbAutoMsg;
      CheckBox cbAutoMsg = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoMsg == null) {
        break missingId;
      }

      id = R.id.cbFile;
      TextView cbFile = ViewBindings.findChildViewById(rootView, id);
      if (cbFile == null) {
        break missingId;
      }

      id = R.id.cbLock;
      CheckBox cbLock = ViewBindings.findChildViewById(rootView, id);
      if (cbLock == null) {
        break missingId;
      }

      id = R.id.cbNotice;
      CheckBox cbNotice = ViewBindings.findChildViewById(rootView, id);
      if (cbNotice == null) {
        break missingId;
      }

      id = R.id.opLayout;
      LinearLayout opLayout = ViewBindings.findChildViewById(rootView, id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.tvCancelLogin;
      TextView tvCancelLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLogin == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivitySanLoginLayoutBinding((LinearLayout) rootView, cbAutoMsg, cbFile, cbLock, cbNotice, opLayout, tvCancelLogin, tvLogin, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
