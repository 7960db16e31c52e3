/*
 * Forwards a long press in a reply row to a static ReplyAdapter handler, with the adapter and view
 * holder captured at construction, and returns that handler's boolean as the consumed flag.
 */
package com.cydario.main.ui.activity.trends.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ReplyLongClickListener implements View.OnLongClickListener {
    public final int type;

    // 0 : ClickLongReply
    // 1 : ClickLongItem

    public final ReplyAdapter adapter;
    public final BaseViewHolder holder;

    public ReplyLongClickListener(ReplyAdapter adapter, BaseViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int type = this.type;
        // Any type other than 0 goes to the item handler, not just 1.
        if (type == 0) {
            return ReplyAdapter.clickLongReply(adapter, holder, view);
        }
        return ReplyAdapter.clickLongItem(adapter, holder, view);
    }
}
