/*
 * Connects the friends screen's add-menu button and search row to click listeners that carry the
 * current FiendViewModel. setViewModel sets bit 0x1 and invalidateAll sets 0x2 in mDirtyFlags, and
 * each then requests a rebind. executeBindings takes and clears those bits under the object lock.
 * If either bit was set, it hands the model to two cached listeners and installs them on
 * addMenuButton and searchLayout. The flags field is the state shared between the setters and
 * executeBindings, and every access to it is guarded by synchronized (this).
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.widget.sortlist.SideBar;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.main.FiendViewModel;

import app.ui.listener.FriendOpenAddMenuClickListener;
import app.ui.listener.FriendSearchClickListener;

public class FragmentFriendsBindingImpl extends FragmentFriendsBinding {

    /**
     * Maps layout view ids to their slot numbers in the binding, from 5 for titleBar up to 15 for
     * text_dialog.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvTitleNum, 7);
        sViewsWithIds.put(R.id.searchLayout, 8);
        sViewsWithIds.put(R.id.tvSearch, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.mSmartRefreshLayout, 11);
        sViewsWithIds.put(R.id.listLayout, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.sideBar, 14);
        sViewsWithIds.put(R.id.text_dialog, 15);
    }

    /**
     * Pending-change bits: 0x1 after setViewModel, 0x2 after invalidateAll. It starts at 0, so
     * nothing counts as pending until one of those runs.
     */
    public long mDirtyFlags;

    // OnClickListener
    public FriendOpenAddMenuClickListener mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView;
    /**
     * Both listener fields are created on the first binding that has a model and are reused after
     * that; each rebind only replaces the viewModel they hold.
     */
    public FriendSearchClickListener mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView;

    /**
     * Hands every view straight to the superclass; it neither tags views nor schedules a first
     * binding.
     */
    public FragmentFriendsBindingImpl(Object bindingComponent, View root, RelativeLayout titleBar, FrameLayout contentLayout, LinearLayout listLayout, AppCompatImageView addMenuButton, ZMSmartRefreshLayout mSmartRefreshLayout, RecyclerView recyclerView, RelativeLayout searchLayout, LinearLayout mLayout, SideBar mLetterSideBar, TextView mFloatLetterView, RelativeLayout headerLayout, TextView tvTitle, AppCompatTextView mFriendCount, AppCompatTextView tvSearch) {
        super(bindingComponent, root
                , titleBar, contentLayout, listLayout, addMenuButton, mSmartRefreshLayout, recyclerView, searchLayout, mLayout, mLetterSideBar, mFloatLetterView, headerLayout, tvTitle, mFriendCount, tvSearch);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them inside one lock, so a setViewModel that runs after this
        // point sets a fresh bit and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both listeners receive the same instance even if mViewModel
        // changes during the pass.
        FiendViewModel viewModel = mViewModel;
        FriendOpenAddMenuClickListener androidViewViewOnClickListener = null;
        FriendSearchClickListener androidViewViewOnClickListener1 = null;
        // listeners are only created while a view model is set; otherwise the clicks are cleared
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            androidViewViewOnClickListener = (mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView == null) ? (mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView = new FriendOpenAddMenuClickListener()) : mAndroidxDatabindingViewDataBindingBackListenerOnClickAndroidViewView;
            androidViewViewOnClickListener.viewModel = viewModel;
            androidViewViewOnClickListener1 = (mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView == null) ? (mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView = new FriendSearchClickListener()) : mAndroidxDatabindingViewDataBindingBackListener2OnClickAndroidViewView;
            androidViewViewOnClickListener1.viewModel = viewModel;
        }
        // Example: after setViewModel(null) the flags are 0x1, and 0x1 & 0x3 is nonzero. The block
        // above is skipped, so both views are given a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addMenuButton.setOnClickListener(androidViewViewOnClickListener);
            this.searchLayout.setOnClickListener(androidViewViewOnClickListener1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit set by setViewModel or invalidateAll has not yet been consumed by
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; 0x2 alone still passes the 0x3 test
            // in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is known here; any other id returns false and changes nothing. A
        // value of another type fails the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((FiendViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(FiendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The bit is set under the lock before the rebind is requested, so the executeBindings it
        // schedules sees the change.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 3 are notified before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

}
