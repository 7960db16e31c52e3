/*
 * Data binding for a layout with a single root view and no bound expressions. It accepts a
 * MessageViewModel under variable id 3 but reads nothing from it and observes no fields, and its
 * executeBindings only clears the dirty flags. The constructor maps a one-slot array, clears the
 * root's tag and schedules one rebind.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cydario.main.ui.viewmodel.chat.MessageViewModel;

public class ActivityTeamMseeageBindingImpl extends ActivityTeamMseeageBinding  {

    public long mDirtyFlags = -1L;

    public ActivityTeamMseeageBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivityTeamMseeageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit in use and marks a full rebind; since there is nothing
                // to bind, a pass just resets it to 0, and hasPendingBindings then returns false.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value of another type throws ClassCastException here instead of returning false.
        if (3 == variableId) {
            // the layout binds no expressions, so the view model is only type-checked
            MessageViewModel viewModel = (MessageViewModel) variable;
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
            mDirtyFlags = 0;
        }
    }
}
