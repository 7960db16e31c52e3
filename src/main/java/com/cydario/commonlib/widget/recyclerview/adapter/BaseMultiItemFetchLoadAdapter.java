package com.cydario.commonlib.widget.recyclerview.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.widget.recyclerview.holder.BaseViewHolder;
import com.cydario.commonlib.widget.recyclerview.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter whose items each pick a view type (getViewType) that names a row layout and the
 * class that binds it (addItemType). The binding object is made once per item (getItemKey) with
 * the adapter as its constructor argument, so per-message state survives row recycling.
 * isScrolling is true while the list is being flung.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected List<T> data;
    protected RecyclerView recyclerView;
    protected boolean isScrolling = false;

    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();
    private final Map<Integer, Map<String, RecyclerViewHolder>> multiTypeViewHolders = new HashMap<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data == null ? new ArrayList<>() : data;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                }
            });
        }
    }

    protected abstract int getViewType(T item);

    protected abstract String getItemKey(T item);

    /** Registers a view type: the row layout and the class that binds items of that type. */
    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
        multiTypeViewHolders.put(type, new HashMap<>());
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** Rows shown above the data (none: older messages are loaded by the list itself). */
    public int getHeaderCount() {
        return 0;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(data.get(position));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        T item = data.get(position);
        RecyclerViewHolder itemHolder = holderFor(item);
        if (itemHolder != null) {
            itemHolder.convert(holder, item, position, isScrolling);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        T item = data.get(position);
        RecyclerViewHolder itemHolder = holderFor(item);
        if (itemHolder != null) {
            itemHolder.convertPayloads(holder, item, position, payloads);
        }
    }

    @SuppressWarnings("unchecked")
    private RecyclerViewHolder holderFor(T item) {
        int type = getViewType(item);
        Map<String, RecyclerViewHolder> holders = multiTypeViewHolders.get(type);
        if (holders == null) {
            return null;
        }
        String key = getItemKey(item);
        RecyclerViewHolder itemHolder = holders.get(key);
        if (itemHolder == null) {
            try {
                // the row holders may be package-private in their own package
                Constructor<? extends RecyclerViewHolder> constructor =
                        holderClasses.get(type).getDeclaredConstructor(BaseMultiItemFetchLoadAdapter.class);
                constructor.setAccessible(true);
                itemHolder = constructor.newInstance(this);
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + holderClasses.get(type), e);
            }
            holders.put(key, itemHolder);
        }
        return itemHolder;
    }

    public void setNewData(List<T> list) {
        this.data = list == null ? new ArrayList<>() : list;
        for (Map<String, RecyclerViewHolder> holders : multiTypeViewHolders.values()) {
            holders.clear();
        }
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position + getHeaderCount());
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1 + getHeaderCount());
    }

    public void addData(int position, List<T> list) {
        data.addAll(position, list);
        notifyItemRangeInserted(position + getHeaderCount(), list.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        T item = data.remove(position);
        Map<String, RecyclerViewHolder> holders = multiTypeViewHolders.get(getViewType(item));
        if (holders != null) {
            holders.remove(getItemKey(item));
        }
        notifyItemRemoved(position + getHeaderCount());
    }
}
