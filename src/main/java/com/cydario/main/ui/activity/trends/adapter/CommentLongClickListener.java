/*
 * Forwards a long press on a comment row to a static CommentAdapter handler, passing the adapter,
 * comment and view holder captured at construction, and returns that handler's boolean as whether
 * the press was consumed.
 */
package com.cydario.main.ui.activity.trends.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydario.main.model.CommentModel;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final int type;

    // 0 : ContentLongClick
    // 1 : ItemLongClick

    public final CommentAdapter adapter;
    public final CommentModel comment;
    public final BaseViewHolder holder;

    public CommentLongClickListener(CommentAdapter adapter, CommentModel comment, BaseViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int type = this.type;
        // Only 0 selects the content handler; every other value, not just 1, takes the item
        // handler.
        if (type == 0) {
            return CommentAdapter.onContentLongClick(adapter, comment, holder, view);
        }
        return CommentAdapter.onItemLongClick(adapter, comment, holder, view);
    }
}
