/*
 * Forwards a click on a file-tree node to one of two static handlers in other classes, chosen by
 * type. It passes along the node, view holder and RecyclerView captured at construction, so the
 * handler has them at click time without looking them up.
 */
package com.cydario.main.ui.activity.p2p;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cydario.main.model.SelectFileNode;
import com.cydario.main.ui.fragment.watch.WatchPictureFragment$adapter$1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class FileNodeClickListener implements View.OnClickListener {
    public final int type;
    public final SelectFileNode node;
    public final BaseViewHolder holder;
    public final RecyclerView recyclerView;

    public FileNodeClickListener(SelectFileNode selectFileNode, BaseViewHolder baseViewHolder, RecyclerView recyclerView, int type) {
        this.type = type;
        this.node = selectFileNode;
        this.holder = baseViewHolder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to the handler in the select-file adapter class; any other value, not only
        // 1, falls to the default branch.
        switch (type) {
            case 0:
                SelectFileActivity$adapter3$1.toggleNodeExpanded(this.node, this.holder, this.recyclerView, view);
                return;
            default:
                WatchPictureFragment$adapter$1.toggleExpand(this.node, this.holder, this.recyclerView, view);
                return;
        }
    }
}
