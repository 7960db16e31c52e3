/*
 * Binds the team-label editing layout to an EditTeamViewModel. Its only bound behavior is a click
 * listener on tvAdd that carries the view model, and the recycler views are simply handed to the
 * base constructor by slot. setViewModel ORs in bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits and reattaches the listener when either is set.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;

import app.ui.listener.EditTeamAddLabelListener;

public class ActivitySetTeamLableBindingImpl extends ActivitySetTeamLableBinding {

    /**
     * Slots 2 to 12 are found by id; slot 1 is tvAdd and slot 0 the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvCount, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
        sViewsWithIds.put(R.id.mRecyclerViewLable, 4);
        sViewsWithIds.put(R.id.hasLayout, 5);
        sViewsWithIds.put(R.id.mRecyclerView1, 6);
        sViewsWithIds.put(R.id.mRecyclerView2, 7);
        sViewsWithIds.put(R.id.mRecyclerView3, 8);
        sViewsWithIds.put(R.id.mRecyclerView4, 9);
        sViewsWithIds.put(R.id.mRecyclerView5, 10);
        sViewsWithIds.put(R.id.mRecyclerView6, 11);
        sViewsWithIds.put(R.id.mRecyclerView7, 12);
    }
    /**
     * Built on the first pass with a non-null view model, then reused with its viewModel field
     * repointed.
     */
    public EditTeamAddLabelListener teamLabelClickListener;
    // dirty bits: 0x1 view model set, 0x2 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Kept here from slot 1; it is the view that receives the listener.
     */
    public final TextView tvAdd;

    public ActivitySetTeamLableBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 13 slots cover indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivitySetTeamLableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvAdd = (TextView) bindings[1];
        this.tvAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning drops bit 0x1, which is fine because executeBindings tests both bits
                // together with 0x3.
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
        // Variable id 3 is the view model; other ids return false.
        if (3 == variableId) {
            setViewModel((EditTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(EditTeamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock lets a setViewModel that arrives mid-pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        EditTeamViewModel viewModel = this.mViewModel;
        EditTeamAddLabelListener clickListener = null;

        // If mViewModel is null, clickListener stays null and tvAdd loses any earlier handler.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    if (teamLabelClickListener == null) {
                        teamLabelClickListener = new EditTeamAddLabelListener();
                    }
                    clickListener = teamLabelClickListener;
                    teamLabelClickListener.viewModel = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAdd.setOnClickListener(clickListener);
        }
    }
}
