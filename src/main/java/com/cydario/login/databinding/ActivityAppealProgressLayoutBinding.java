package com.cydario.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydario.login.R;

/**
 * View binding for activity_appeal_progress_layout: the submitted appeal, its pictures and the
 * platform's reply.
 */
public final class ActivityAppealProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appealIng;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentReply;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeReply;

  private ActivityAppealProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appealIng,
      @NonNull LinearLayout bottomLayout,
      @NonNull View line,
      @NonNull RecyclerView mRecyclerView,
      @NonNull LinearLayout replyLayout,
      @NonNull TextView tvApply,
      @NonNull TextView tvContent,
      @NonNull TextView tvContentReply,
      @NonNull TextView tvItem1,
      @NonNull TextView tvName,
      @NonNull TextView tvTime,
      @NonNull TextView tvTimeReply) {
    this.rootView = rootView;
    this.appealIng = appealIng;
    this.bottomLayout = bottomLayout;
    this.line = line;
    this.mRecyclerView = mRecyclerView;
    this.replyLayout = replyLayout;
    this.tvApply = tvApply;
    this.tvContent = tvContent;
    this.tvContentReply = tvContentReply;
    this.tvItem1 = tvItem1;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeReply = tvTimeReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appeal_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealProgressLayoutBinding bind(@NonNull View rootView) {
    // The label lets a missing view break out to the throw below, with id naming that view.
    int id;
    missingId: {
      id = R.id.appealIng;
      TextView appealIng = ViewBindings.findChildViewById(rootView, id);
      if (appealIng == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvContentReply;
      TextView tvContentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReply == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeReply;
      TextView tvTimeReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReply == null) {
        break missingId;
      }

      return new ActivityAppealProgressLayoutBinding((LinearLayout) rootView, appealIng, bottomLayout, line, mRecyclerView, replyLayout, tvApply, tvContent, tvContentReply, tvItem1, tvName, tvTime, tvTimeReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
