package com.cydario.commonlib.widget.recyclerview.holder;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds one item of a multi-type list into the row it is given. Instances are made per item by
 * the adapter (a constructor taking the adapter), so they may keep the item's own state.
 */
public abstract class RecyclerViewHolder<T extends RecyclerView.Adapter, V extends RecyclerView.ViewHolder, K> {
    protected final T adapter;

    public RecyclerViewHolder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void convert(V holder, K data, int position, boolean isScrolling);

    /** A partial rebind (payloads from a diff); by default the whole row is bound again. */
    public void convertPayloads(V holder, K data, int position, List<Object> payloads) {
        convert(holder, data, position, false);
    }
}
