/*
 * Binds a FriendsiewModel to a layout whose views sit in a seven-slot array. The view model's
 * count LiveData supplies the text of titleText. Three cached click listeners forward taps on
 * addMenuButton, backButton and searchButton to openAddMenu, backClick and search. setViewModel
 * and the count observer set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits, re-reads what they mark and writes the affected views.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydario.main.R;

import app.binding.ids.BR;

public class ActivityFriendsBindingImpl extends ActivityFriendsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // titleBar and content_layout are found by id and stored at indices 5 and 6; both are
        // handed only to the parent constructor.
        sViewsWithIds.put(R.id.titleBar, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView searchButton;
    // variables
    public FriendsiewModelSearchAndroidViewViewOnClickListener mViewModelSearchAndroidViewViewOnClickListener;
    /**
     * Created lazily in executeBindings and kept, so a rebind reuses each listener and only points
     * it at the current view model.
     */
    public FriendsiewModelBackClickAndroidViewViewOnClickListener mViewModelBackClickAndroidViewViewOnClickListener;
    public FriendsiewModelOpenAddMenuAndroidViewViewOnClickListener mViewModelOpenAddMenuAndroidViewViewOnClickListener;

    public ActivityFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots from root: indices 0 to 4 for the views cast below and 5
        // and 6 for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: the count LiveData, registered as slot 0.
        // Index 3 becomes addMenuButton in the parent, which is why its tag is reset through the
        // inherited field.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.addMenuButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.backButton.setTag(null);
        this.searchButton = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.searchButton.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until a view model is set, titleText gets null text and
        // the buttons have no click handlers.
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit 0x4; it lies in both masks used by executeBindings (0x7 and
     * 0x6), so one pass refreshes the title and all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, checked under the same lock the setters
     * use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value of
     * the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.cydario.main.ui.viewmodel.FriendsiewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies in both masks, so a new or null view model re-reads count and re-wires all
     * three buttons. Observers of BR.viewModel are notified before the rebind is requested.
     */
    public void setViewModel(@Nullable com.cydario.main.ui.viewmodel.FriendsiewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0, the count LiveData, is the only registration; any other id returns false and sets no
     * bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and reports that a rebind is needed; other
     * field ids return false.
     */
    public final boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so updates that land during binding set
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendsiewModelSearchAndroidViewViewOnClickListener viewModelSearchAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelCount = null;
        java.lang.CharSequence viewModelCountGetValue = null;
        com.cydario.main.ui.viewmodel.FriendsiewModel viewModel = mViewModel;
        FriendsiewModelOpenAddMenuAndroidViewViewOnClickListener viewModelOpenAddMenuAndroidViewViewOnClickListener = null;
        FriendsiewModelBackClickAndroidViewViewOnClickListener viewModelBackClickAndroidViewViewOnClickListener = null;

        // 0x7 covers all three flags. Example: a count update alone gives dirty 0x1, which skips
        // the 0x6 listener branch but still re-reads count and rewrites titleText.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 is the view-model bit 0x2 plus invalidate-all 0x4, so count changes never touch
            // the listeners.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null view model this block is skipped and the three locals stay null.
                    if (viewModel != null) {
                        // read (viewModel::openAddMenu)::androidViewViewOnClickListener
                        viewModelOpenAddMenuAndroidViewViewOnClickListener = (mViewModelOpenAddMenuAndroidViewViewOnClickListener == null) ? (mViewModelOpenAddMenuAndroidViewViewOnClickListener = new FriendsiewModelOpenAddMenuAndroidViewViewOnClickListener()) : mViewModelOpenAddMenuAndroidViewViewOnClickListener;
                        // read (viewModel::backClick)::androidViewViewOnClickListener
                        viewModelBackClickAndroidViewViewOnClickListener = (mViewModelBackClickAndroidViewViewOnClickListener == null) ? (mViewModelBackClickAndroidViewViewOnClickListener = new FriendsiewModelBackClickAndroidViewViewOnClickListener()) : mViewModelBackClickAndroidViewViewOnClickListener;
                        // read (viewModel::search)::androidViewViewOnClickListener
                        viewModelSearchAndroidViewViewOnClickListener = (mViewModelSearchAndroidViewViewOnClickListener == null) ? (mViewModelSearchAndroidViewViewOnClickListener = new FriendsiewModelSearchAndroidViewViewOnClickListener()) : mViewModelSearchAndroidViewViewOnClickListener;


                        // read (viewModel::openAddMenu)::androidViewViewOnClickListener .setValue(viewModel)
                        viewModelOpenAddMenuAndroidViewViewOnClickListener.setValue(viewModel);
                        // read (viewModel::search)::androidViewViewOnClickListener .setValue(viewModel)
                        viewModelSearchAndroidViewViewOnClickListener.setValue(viewModel);
                        // read (viewModel::backClick)::androidViewViewOnClickListener .setValue(viewModel)
                        viewModelBackClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }

                    // No narrower mask guards this read, so on every pass that gets past 0x7 count
                    // is re-read and its observer re-registered, whichever bit was set.
                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.getCount();
                    }
                    // Re-registering follows the current view model's LiveData; a null one drops
                    // the observer, so the old instance no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelCount);


                    if (viewModelCount != null) {
                        // read viewModel.count.getValue()
                        viewModelCountGetValue = viewModelCount.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Shares the outer 0x7 mask with the read above; a null view model or null count value
            // reaches setText as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCountGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Null locals remove the buttons' earlier click handlers.
            this.addMenuButton.setOnClickListener(viewModelOpenAddMenuAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(viewModelBackClickAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(viewModelSearchAndroidViewViewOnClickListener);
        }
    }
    // listener impls
    public static class FriendsiewModelSearchAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        /**
         * View model the click is forwarded to, set by executeBindings before the listener is
         * attached.
         */
        public com.cydario.main.ui.viewmodel.FriendsiewModel value;
        /**
         * Returns null for a null view model and this otherwise, so the result can serve directly
         * as the listener to attach.
         */
        public FriendsiewModelSearchAndroidViewViewOnClickListener setValue(com.cydario.main.ui.viewmodel.FriendsiewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Expects value to be non-null; executeBindings attaches this listener only after setValue
         * with a non-null view model.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.search(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps on backButton to backClick.
     */
    public static class FriendsiewModelBackClickAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.FriendsiewModel value;
        public FriendsiewModelBackClickAndroidViewViewOnClickListener setValue(com.cydario.main.ui.viewmodel.FriendsiewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.backClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding taps on addMenuButton to openAddMenu.
     */
    public static class FriendsiewModelOpenAddMenuAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.FriendsiewModel value;
        public FriendsiewModelOpenAddMenuAndroidViewViewOnClickListener setValue(com.cydario.main.ui.viewmodel.FriendsiewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAddMenu(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
