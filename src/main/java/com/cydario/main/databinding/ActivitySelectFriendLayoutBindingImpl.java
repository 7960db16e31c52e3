/*
 * Connects a friend-selection screen layout to a FriendsViewModel. The search box shows and edits
 * the view model's words LiveData, and six views get click listeners that each hold the current
 * view model. Setting the view model, or a change to words, ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits and redoes only the work each
 * bit calls for. onFieldChange hears about words only after executeBindings registers it in slot
 * 0, so the view model must be set before words can drive the search text.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.ClearEditText;
import com.cydario.commonlib.widget.sortlist.SideBar;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.FriendsViewModel;

import listener.FriendsConfirmClickListener;
import listener.FriendsGroupClickListener;
import listener.FriendsImageClickListener;
import listener.FriendsKickClickListener;
import listener.FriendsMuteClickListener;
import listener.FriendsOwnerClickListener;
import listener.TextChangeInverseListener;

/**
 * 选择联系人
 */
public class ActivitySelectFriendLayoutBindingImpl extends ActivitySelectFriendLayoutBinding {

    /**
     * Maps layout ids of views that are referenced but carry no binding to their slot in the
     * bindings array. Their slots start at 8, after slots 0 to 7, which hold the root and the
     * tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleBar, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.selectLayout, 10);
        sViewsWithIds.put(R.id.selectRecyclerView, 11);
        sViewsWithIds.put(R.id.etLayout, 12);
        sViewsWithIds.put(R.id.tvSearchLabel, 13);
        sViewsWithIds.put(R.id.headerLayout, 14);
        sViewsWithIds.put(R.id.ivGroup, 15);
        sViewsWithIds.put(R.id.ivFitter, 16);
        sViewsWithIds.put(R.id.tvFitterCount, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.sideBar, 19);
        sViewsWithIds.put(R.id.text_dialog, 20);
        sViewsWithIds.put(R.id.tvFitter, 21);
    }
    /**
     * The six click listeners are created lazily in executeBindings and kept in these fields.
     * Later rebinds reuse the same objects and only repoint their viewModel field.
     */
    public FriendsImageClickListener imageClickListener;
    public FriendsMuteClickListener muteClickListener;
    public FriendsKickClickListener kickClickListener;
    public FriendsOwnerClickListener ownerClickListener;
    public FriendsConfirmClickListener confirmClickListener;
    public FriendsGroupClickListener groupClickListener;
    /**
     * Installed on etSearch only when the full-rebind bit is set, so it is attached once rather
     * than on every words change.
     */
    public final TextChangeInverseListener wordsTextWatcher = new TextChangeInverseListener(this, 5);
    // dirty bits: 0x1 words changed, 0x2 view model set, 0x4 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 1 and kept here rather than passed to the base constructor. It receives the
     * image click listener.
     */
    public final AppCompatImageView mboundView1;

    public ActivitySelectFriendLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The slot count of 22 must cover the highest index, which is 21 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    /**
     * Hands the mapped views to the base constructor by slot, clears their tags and calls
     * invalidateAll, so the first executeBindings does a full pass.
     */
    private ActivitySelectFriendLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[12]
            , (ClearEditText) bindings[3]
            , (HeadImageView) bindings[16]
            , (HeadImageView) bindings[15]
            , (RecyclerView) bindings[18]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[11]
            , (SideBar) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[13]
            , (AppCompatTextView) bindings[9]
            , (TextView) bindings[21]
            );
        // These setTag(null) calls clear the tags that mapBindings used to find the views, which
        // are not needed once the views are in fields.
        this.etSearch.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvGroup.setTag(null);
        this.selectGroup.setTag(null);
        this.selectLayout.setTag(null);
        this.tvNext.setTag(null);
        this.tvRight.setTag(null);
        // Stores this binding as the root's tag so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the -1 that mDirtyFlags starts with by the full-rebind bit 0x4 and schedules
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any other pending bits, since 0x4 alone
                // already makes executeBindings run every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts, the view model's. Any other id returns
        // false so the caller knows the value was not applied.
        if (3 == variableId) {
            setViewModel((FriendsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(FriendsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings rebuild the listeners and reregister words
            // for the new view model. notifyPropertyChanged(3) then tells observers of this
            // binding that the view model changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot 0 is words. Any
        // other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWords((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWords(MutableLiveData ViewModelWords, int fieldId) {
        // Only field id 0 sets the words bit and returns true. Other ids return false and leave
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while binding runs
        // then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendsViewModel viewModel = mViewModel;
        // Any of the three bits means words may need refreshing. For example, a words change alone
        // gives 0x1, so the search text is reset while the listener steps, which test 0x6, are
        // skipped.
        long wordsFlags = dirtyFlags & 0x7L;
        FriendsImageClickListener imageListener;
        FriendsMuteClickListener muteListener;
        FriendsKickClickListener kickListener;
        FriendsOwnerClickListener ownerListener;
        FriendsConfirmClickListener confirmListener;
        FriendsGroupClickListener groupListener;
        CharSequence wordsValue;

        if (wordsFlags != 0) {
            // Listeners are built only when the view model was set or on a full rebind, and only
            // for a non-null view model. A null view model leaves them null, and with 0x2 or 0x4
            // set that null is then applied, clearing the click handlers.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                imageListener = imageClickListener;
                if (imageListener == null) {
                    imageListener = new FriendsImageClickListener();
                    imageClickListener = imageListener;
                }
                // Repointing the existing listener at the current view model lets one object serve
                // across view model changes.
                imageListener.viewModel = viewModel;
                muteListener = muteClickListener;
                if (muteListener == null) {
                    muteListener = new FriendsMuteClickListener();
                    muteClickListener = muteListener;
                }
                muteListener.viewModel = viewModel;
                kickListener = kickClickListener;
                if (kickListener == null) {
                    kickListener = new FriendsKickClickListener();
                    kickClickListener = kickListener;
                }
                kickListener.viewModel = viewModel;
                ownerListener = ownerClickListener;
                if (ownerListener == null) {
                    ownerListener = new FriendsOwnerClickListener();
                    ownerClickListener = ownerListener;
                }
                ownerListener.viewModel = viewModel;
                confirmListener = confirmClickListener;
                if (confirmListener == null) {
                    confirmListener = new FriendsConfirmClickListener();
                    confirmClickListener = confirmListener;
                }
                confirmListener.viewModel = viewModel;
                groupListener = groupClickListener;
                if (groupListener == null) {
                    groupListener = new FriendsGroupClickListener();
                    groupClickListener = groupListener;
                }
                groupListener.viewModel = viewModel;
            } else {
                imageListener = null;
                muteListener = null;
                kickListener = null;
                ownerListener = null;
                confirmListener = null;
                groupListener = null;
            }
            LiveData<?> viewModelWords;
            // A null view model gives a null LiveData. Registering null in slot 0 stops observing
            // any earlier words LiveData.
            if (viewModel != null) {
                viewModelWords = viewModel.getWords();
            } else {
                viewModelWords = null;
            }
            updateLiveDataRegistration(0, viewModelWords);
            // A null LiveData, or one with no value yet, gives a null text for the search box.
            wordsValue = viewModelWords != null ? (CharSequence) viewModelWords.getValue() : null;
        } else {
            wordsValue = null;
            imageListener = null;
            muteListener = null;
            kickListener = null;
            ownerListener = null;
            confirmListener = null;
            groupListener = null;
        }
        if (wordsFlags != 0) {
            // TextViewBindingAdapter.setText leaves the text alone when it already matches. Typing
            // that comes back through words therefore does not rewrite the box.
            TextViewBindingAdapter.setText(this.etSearch, wordsValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full rebind; words changes and setViewModel never
            // reinstall it.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, wordsTextWatcher);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The pairings do not follow the view names: selectGroup gets the kick listener,
            // selectLayout the mute listener and tvRight the owner listener.
            this.mboundView1.setOnClickListener(imageListener);
            this.tvGroup.setOnClickListener(groupListener);
            this.selectGroup.setOnClickListener(kickListener);
            this.selectLayout.setOnClickListener(muteListener);
            this.tvNext.setOnClickListener(confirmListener);
            this.tvRight.setOnClickListener(ownerListener);
        }
    }
}
