/*
 * Data binding for the send-message activity layout, whose root LinearLayout holds one mapped
 * child, the view with id message_fragment_container. Building it maps both views, clears the
 * root's tag, and marks everything dirty. executeBindings only clears the dirty flags, since no
 * view reads a bound value. setVariable returns true only for variable id 3, cast to
 * MessagingViewModel.
 */
package com.talbefen.messaging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbefen.messaging.R;
import com.talbefen.messaging.viewmodel.MessagingViewModel;

public class MessActivitySendMessageingLayoutBindingImpl extends MessActivitySendMessageingLayoutBinding {

    /**
     * Maps the child's view id to slot 1 of the array that mapBindings fills. Slot 0 holds the
     * root, as the constructor's LinearLayout cast shows.
     */
    public static final SparseIntArray bindingIndexMap;


    /**
     * Only the value 2 is set, by invalidateAll, and 0 means nothing is pending. It starts at -1,
     * which reads as dirty until invalidateAll runs.
     */
    public long dirtyFlags;
    public MessActivitySendMessageingLayoutBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings is asked for 2 slots: the root and the container.
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, bindingIndexMap));
    }

    static {
        SparseIntArray tempArray = new SparseIntArray();
        tempArray.put(R.id.message_fragment_container, 1);
        bindingIndexMap = tempArray;
    }

    private MessActivitySendMessageingLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;

        // The cast throws ClassCastException if the mapped container is not a FrameLayout.
        FrameLayout frameLayout = (FrameLayout) objArr[1];

        ((LinearLayout) objArr[0]).setTag(null);

        setRootTag(view);
        // Sets dirtyFlags to 2 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the -1 held before invalidateAll.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type for id 3 throws
        // ClassCastException.
        if (3 == variableId) {
            MessagingViewModel viewModel = (MessagingViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
