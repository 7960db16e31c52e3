/*
 * Data-binding implementation for the main activity layout that binds no expressions: its one
 * variable is accepted and dropped, no fields are observed, and executeBindings only clears the
 * flags.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.main.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.mainBottom, 2);
        sViewsWithIds.put(R.id.rb_tab_1, 3);
        sViewsWithIds.put(R.id.rb_tab_2, 4);
        sViewsWithIds.put(R.id.rb_tab_3, 5);
        sViewsWithIds.put(R.id.rb_tab_4, 6);
    }

    /**
     * Takes views that have already been found and passes them straight to the superclass. It
     * neither clears tags nor calls invalidateAll, so mDirtyFlags stays 0 and hasPendingBindings
     * is false until invalidateAll runs.
     */
    public ActivityMainBindingImpl(Object bindingComponent, View root, View pager, LinearLayout mainBottom, CheckBox tab1, CheckBox tab2,
            CheckBox tab3, CheckBox tab4) {
        super(bindingComponent, root, pager, mainBottom, tab1, tab2, tab3, tab4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // setVariable writes no flag, so this is the only place a bit is set.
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
        // ID 3 is cast to MainViewModel and then discarded, so a wrong type still throws
        // ClassCastException; other IDs return false.
        if (3 == variableId) {
            // the view model is accepted but not bound to any view
            MainViewModel viewModel = (MainViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass consists only of clearing the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
