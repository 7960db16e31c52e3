/*
 * Binds the location-picking layout to a SelectMapViewModel. Its only bound behavior is a click
 * listener on the screenshot image that carries the view model. setViewModel ORs in bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings takes and clears the bits and
 * reattaches the listener when either is set.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.cydario.commonlib.application.SelectMapViewModel;
import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.main.R;

import app.ui.listener.SelectMapLocationListener;

public class ActivitySelectLocationBindingImpl extends ActivitySelectLocationBinding {

    /**
     * Slots 2 to 6 are reached by id. Slot 1, the screenshot image, and slot 0, the root, are not
     * in this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.screenShot, 3);
        sViewsWithIds.put(R.id.mMapView, 4);
        sViewsWithIds.put(R.id.tvTip, 5);
        sViewsWithIds.put(R.id.mRecyclerView, 6);
    }
    /**
     * Created on the first pass with a non-null view model and reused afterwards; only its
     * viewModel field is repointed.
     */
    public SelectMapLocationListener mapClickListener;
    // dirty bits: 0x1 view model set, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivitySelectLocationBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivitySelectLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ClearEditText) bindings[2]
            , (ImageView) bindings[1]
            , (MapView) bindings[4]
            , (RecyclerView) bindings[6]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[5]
            );
        this.screenShot.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning the full-rebind bit drops bit 0x1, which is harmless because
                // executeBindings tests both bits together with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((SelectMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SelectMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock lets a setViewModel that arrives mid-pass
            // schedule its own pass.
            mDirtyFlags = 0;
        }
        SelectMapViewModel viewModel = mViewModel;
        SelectMapLocationListener clickListener = null;

        // With a null view model, clickListener stays null, and the following
        // setOnClickListener(null) removes any earlier handler from the screenshot.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    if (mapClickListener == null) {
                        mapClickListener = new SelectMapLocationListener();
                    }
                    clickListener = mapClickListener;
                    mapClickListener.viewModel = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.screenShot.setOnClickListener(clickListener);
        }
    }
}
