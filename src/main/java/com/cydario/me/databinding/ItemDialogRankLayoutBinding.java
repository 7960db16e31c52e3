/*
 * Holds the views of the rank dialog item layout and builds them by inflating that layout into a
 * given LinearLayout. inflate adds the new root to the parent, then looks up five child views by
 * id in a fixed order and passes them, with the root, to the constructor; getRoot hands back that
 * root.
 */
package com.cydario.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydario.me.R;

public final class ItemDialogRankLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvExp;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle2;

  public ItemDialogRankLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull AppCompatTextView tvExp, @NonNull AppCompatTextView tvRank,
      @NonNull AppCompatTextView tvTitle1, @NonNull AppCompatTextView tvTitle2) {
    this.rootView = rootView;
    this.line = line;
    this.tvExp = tvExp;
    this.tvRank = tvRank;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull LinearLayout parent) {
    // attachToRoot is false, so the parent only supplies layout params here; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_dialog_rank_layout, parent, false);
    // The root is attached before any lookup, so it stays in parent even if a required view is
    // missing and the method then throws.
    parent.addView(root);
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view;
    // for example, it holds tvRank when line and tvExp were found.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(root, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvExp;
      AppCompatTextView tvExp = ViewBindings.findChildViewById(root, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvRank;
      AppCompatTextView tvRank = ViewBindings.findChildViewById(root, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(root, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(root, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new ItemDialogRankLayoutBinding((LinearLayout) root, line, tvExp, tvRank, tvTitle1,
          tvTitle2);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
