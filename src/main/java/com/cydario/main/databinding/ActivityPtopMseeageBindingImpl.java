/*
 * Binding for a message screen's layout that binds no views and observes no data. It clears the
 * root's tag, tracks a single dirty bit and reports whether a rebind is pending.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.main.ui.viewmodel.chat.MessageViewModel;

public class ActivityPtopMseeageBindingImpl extends ActivityPtopMseeageBinding {

    // dirty flag
    public long mDirtyFlags = -1L;

    public ActivityPtopMseeageBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Only one slot is mapped: the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityPtopMseeageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // With zero local fields, no LiveData is ever registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class sets; executeBindings clears it again.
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
        // Id 3 is reported as handled. The cast throws ClassCastException for any object that is
        // not a MessageViewModel.
        if (3 == variableId) {
            MessageViewModel model = (MessageViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all this pass does, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }

    }

}
