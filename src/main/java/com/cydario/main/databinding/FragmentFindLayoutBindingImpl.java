/*
 * Binds the find screen's layout to a FindViewModel. The constructor collects the views into an
 * array, and executeBindings copies seven LiveData values (a hint, an icon drawable and five
 * visibility integers) and two click handlers onto those views. The bitmask mDirtyFlags records
 * what changed: setFindViewModel, invalidateAll and the per-LiveData onChange handlers set bits,
 * and executeBindings takes and clears the mask under the object's lock, then refreshes only the
 * views whose inputs had a bit set. The local field ids 0 to 6 used when registering each LiveData
 * are the same ids onFieldChange switches on, so the two must stay in step.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ids.BR;

/**
 * Besides what the base class holds, adds the five views in slots 0 to 4 and two click listeners
 * kept across rebinds.
 */
public class FragmentFindLayoutBindingImpl extends FragmentFindLayoutBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 9 to 23 of the bindings array; the constructor casts each slot
     * to its view type, so a slot number here must match the index used there.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cydario.main.R.id.mAppBarLayout, 9);
        sViewsWithIds.put(com.cydario.main.R.id.collapsingToolbar, 10);
        sViewsWithIds.put(com.cydario.main.R.id.toolbar, 11);
        sViewsWithIds.put(com.cydario.main.R.id.mTabLayout, 12);
        sViewsWithIds.put(com.cydario.main.R.id.mRecyclerView, 13);
        sViewsWithIds.put(com.cydario.main.R.id.find, 14);
        sViewsWithIds.put(com.cydario.main.R.id.llTopBg, 15);
        sViewsWithIds.put(com.cydario.main.R.id.ivSet, 16);
        sViewsWithIds.put(com.cydario.main.R.id.findTip, 17);
        sViewsWithIds.put(com.cydario.main.R.id.ivTip, 18);
        sViewsWithIds.put(com.cydario.main.R.id.tvBanUser, 19);
        sViewsWithIds.put(com.cydario.main.R.id.btnAction, 20);
        sViewsWithIds.put(com.cydario.main.R.id.ivClose, 21);
        sViewsWithIds.put(com.cydario.main.R.id.tvFindClose, 22);
        sViewsWithIds.put(com.cydario.main.R.id.tvTitle, 23);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView4;
    // click listeners, reused across rebinds
    public OnClickListenerImpl1 mFindViewModelClickSearchAndroidViewViewOnClickListener;
    public OnClickListenerImpl mFindViewModelRigthClickAndroidViewViewOnClickListener;

    public FragmentFindLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length, covering slots 0 to 23. sViewsWithIds fills only 9 to 23, while
        // slots 0 to 8 are the views whose tags the constructor clears and which executeBindings
        // updates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentFindLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observable local fields, matching the ids 0 to 6 used by onFieldChange
        // and updateLiveDataRegistration. Each cast below must match the real type of the view in
        // that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Once the array is built, the views that receive bound values (slots 0 to 8) have their
        // tags cleared.
        this.tabLayout.setTag(null);
        this.secondTabLayout.setTag(null);
        this.viewPager.setTag(null);
        this.refreshLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views show view model data,
        // or defaults, without any caller asking.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: flag 8 alone is enough because every mask in
                // executeBindings includes 0x100, so every branch runs. Example: 0x100 & 0x181 =
                // 0x100, which is non-zero.
                mDirtyFlags = 0x100L;
        }
        // The bind itself is deferred; requestRebind schedules executeBindings rather than running
        // it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by an invalidateAll or view model
            // change that has not been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. For any other id nothing is stored and false is returned,
        // which tells the caller this layout has no such variable. A value of the wrong type for
        // viewModel fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setFindViewModel((com.cydario.main.ui.viewmodel.main.FindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFindViewModel(@Nullable com.cydario.main.ui.viewmodel.main.FindViewModel FindViewModel) {
        // Stores the new view model, which may be null. Flag 7 (0x80) is in every mask of
        // executeBindings, so the next pass re-reads every LiveData and listener from it and moves
        // each observer registration to the new instance.
        this.mFindViewModel = FindViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding are told that the viewModel property changed before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a LiveData registered under localFieldId changes. It returns true only when a
        // dirty bit was set; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFindViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeFindViewModelRightIcon((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeFindViewModelShowRightIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeFindViewModelShowRefreshLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeFindViewModelShowRankTab((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeFindViewModelShowSearchIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeFindViewModelShowTeamCls((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFindViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> FindViewModelHint, int fieldId) {
        // LiveData changes arrive with BR._all, so only that fieldId sets bit 0x1; any other
        // fieldId is ignored, returns false and causes no rebind. The six handlers below follow
        // the same pattern with bits 0x2 through 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFindViewModelRightIcon(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> FindViewModelRightIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFindViewModelShowRightIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> FindViewModelShowRightIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFindViewModelShowRefreshLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> FindViewModelShowRefreshLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFindViewModelShowRankTab(androidx.lifecycle.MutableLiveData<java.lang.Integer> FindViewModelShowRankTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFindViewModelShowSearchIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> FindViewModelShowSearchIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFindViewModelShowTeamCls(androidx.lifecycle.MutableLiveData<java.lang.Integer> FindViewModelShowTeamCls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed in one synchronized block. A change that lands while the
        // views are being updated therefore sets a fresh bit and gets its own pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0; when the view model or a LiveData is null, these
        // defaults are what reach the views.
        java.lang.Integer findViewModelShowRefreshLayoutGetValue = null;
        android.graphics.drawable.Drawable findViewModelRightIconGetValue = null;
        java.lang.Integer findViewModelShowTeamClsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> findViewModelShowSearchIcon = null;
        com.cydario.main.ui.viewmodel.main.FindViewModel findViewModel = mFindViewModel;
        java.lang.Integer findViewModelShowRightIconGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> findViewModelRightIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> findViewModelShowTeamCls = null;
        java.lang.Integer findViewModelShowSearchIconGetValue = null;
        int findViewModelShowRefreshLayoutViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> findViewModelHint = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> findViewModelShowRefreshLayout = null;
        java.lang.CharSequence findViewModelHintGetValue = null;
        int findViewModelShowRightIconViewVISIBLEViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> findViewModelShowRightIcon = null;
        int findViewModelShowSearchIconViewVISIBLEViewGone = 0;
        int findViewModelShowTeamClsViewVISIBLEViewGone = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> findViewModelShowRankTab = null;
        java.lang.Integer findViewModelShowRankTabGetValue = null;
        int findViewModelShowRankTabViewVISIBLEViewGONE = 0;
        OnClickListenerImpl findViewModelRigthClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 findViewModelClickSearchAndroidViewViewOnClickListener = null;

        // 0x1ff covers all nine flags; with none set, no value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask joins one LiveData bit with flags 7 and 8. Example: a hint change gives
            // 0x1, and 0x1 & 0x181 = 0x1, so only this block and the matching setHint run. A new
            // view model gives 0x80, which runs every block.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (findViewModel != null) {
                        // read findViewModel.hint
                        findViewModelHint = findViewModel.getHint();
                    }
                    // This is called even with null, so the registration under id 0 always follows
                    // the current LiveData; passing null drops the observer on the previous one.
                    updateLiveDataRegistration(0, findViewModelHint);


                    if (findViewModelHint != null) {
                        // read findViewModel.hint.getValue()
                        findViewModelHintGetValue = findViewModelHint.getValue();
                    }
            }
            // Reads the icon drawable for mboundView4 when bit 0x2, the view model flag or full
            // invalidation is set.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (findViewModel != null) {
                        // read findViewModel.rightIcon
                        findViewModelRightIcon = findViewModel.getRightIcon();
                    }
                    updateLiveDataRegistration(1, findViewModelRightIcon);


                    if (findViewModelRightIcon != null) {
                        // read findViewModel.rightIcon.getValue()
                        findViewModelRightIconGetValue = findViewModelRightIcon.getValue();
                    }
            }
            // The two listener objects are created once and reused, and setValue points them at
            // the current view model. With a null view model the locals stay null, so the
            // setOnClickListener calls below remove the click handlers.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (findViewModel != null) {
                        // read findViewModel::rigthClick
                        findViewModelRigthClickAndroidViewViewOnClickListener = (((mFindViewModelRigthClickAndroidViewViewOnClickListener == null) ? (mFindViewModelRigthClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFindViewModelRigthClickAndroidViewViewOnClickListener).setValue(findViewModel));
                        // read findViewModel::clickSearch
                        findViewModelClickSearchAndroidViewViewOnClickListener = (((mFindViewModelClickSearchAndroidViewViewOnClickListener == null) ? (mFindViewModelClickSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFindViewModelClickSearchAndroidViewViewOnClickListener).setValue(findViewModel));
                    }
            }
            // The integer goes to setVisibility unchanged, so the LiveData must hold View.VISIBLE,
            // INVISIBLE or GONE. safeUnbox turns null into 0, which equals View.VISIBLE, so a
            // missing view model or value leaves mboundView4 shown.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (findViewModel != null) {
                        // read findViewModel.showRightIcon
                        findViewModelShowRightIcon = findViewModel.getShowRightIcon();
                    }
                    updateLiveDataRegistration(2, findViewModelShowRightIcon);


                    if (findViewModelShowRightIcon != null) {
                        // read findViewModel.showRightIcon.getValue()
                        findViewModelShowRightIconGetValue = findViewModelShowRightIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(findViewModel.showRightIcon.getValue())
                    findViewModelShowRightIconViewVISIBLEViewGone = androidx.databinding.ViewDataBinding.safeUnbox(findViewModelShowRightIconGetValue);
            }
            // showRefreshLayout drives two views in the apply step: refreshLayout and mboundView1.
            // A null value again becomes 0, which is visible.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (findViewModel != null) {
                        // read findViewModel.showRefreshLayout
                        findViewModelShowRefreshLayout = findViewModel.getShowRefreshLayout();
                    }
                    updateLiveDataRegistration(3, findViewModelShowRefreshLayout);


                    if (findViewModelShowRefreshLayout != null) {
                        // read findViewModel.showRefreshLayout.getValue()
                        findViewModelShowRefreshLayoutGetValue = findViewModelShowRefreshLayout.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(findViewModel.showRefreshLayout.getValue())
                    findViewModelShowRefreshLayoutViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(findViewModelShowRefreshLayoutGetValue);
            }
            // showRankTab drives both secondTabLayout and viewPager, so the two always share one
            // visibility.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (findViewModel != null) {
                        // read findViewModel.showRankTab
                        findViewModelShowRankTab = findViewModel.getShowRankTab();
                    }
                    updateLiveDataRegistration(4, findViewModelShowRankTab);


                    if (findViewModelShowRankTab != null) {
                        // read findViewModel.showRankTab.getValue()
                        findViewModelShowRankTabGetValue = findViewModelShowRankTab.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(findViewModel.showRankTab.getValue())
                    findViewModelShowRankTabViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(findViewModelShowRankTabGetValue);
            }
            // showSearchIcon drives only mboundView3's visibility.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (findViewModel != null) {
                        // read findViewModel.showSearchIcon
                        findViewModelShowSearchIcon = findViewModel.getShowSearchIcon();
                    }
                    updateLiveDataRegistration(5, findViewModelShowSearchIcon);


                    if (findViewModelShowSearchIcon != null) {
                        // read findViewModel.showSearchIcon.getValue()
                        findViewModelShowSearchIconGetValue = findViewModelShowSearchIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(findViewModel.showSearchIcon.getValue())
                    findViewModelShowSearchIconViewVISIBLEViewGone = androidx.databinding.ViewDataBinding.safeUnbox(findViewModelShowSearchIconGetValue);
            }
            // showTeamCls drives only tabLayout's visibility.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (findViewModel != null) {
                        // read findViewModel.showTeamCls
                        findViewModelShowTeamCls = findViewModel.getShowTeamCls();
                    }
                    updateLiveDataRegistration(6, findViewModelShowTeamCls);


                    if (findViewModelShowTeamCls != null) {
                        // read findViewModel.showTeamCls.getValue()
                        findViewModelShowTeamClsGetValue = findViewModelShowTeamCls.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(findViewModel.showTeamCls.getValue())
                    findViewModelShowTeamClsViewVISIBLEViewGone = androidx.databinding.ViewDataBinding.safeUnbox(findViewModelShowTeamClsGetValue);
            }
        }
        // In the apply step each view is touched only when its mask hits the snapshot. The masks
        // are the same as in the read step, so every value used here was computed above.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.tabLayout.setVisibility(findViewModelShowTeamClsViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.secondTabLayout.setVisibility(findViewModelShowRankTabViewVISIBLEViewGONE);
            this.viewPager.setVisibility(findViewModelShowRankTabViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.refreshLayout.setVisibility(findViewModelShowRefreshLayoutViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(findViewModelShowRefreshLayoutViewVISIBLEViewGONE);
        }
        // mboundView2 receives the hint text; a null value clears the hint.
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView2.setHint(findViewModelHintGetValue);
        }
        // mboundView2 and mboundView3 share the clickSearch listener, while mboundView4 calls
        // rigthClick.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView2.setOnClickListener(findViewModelClickSearchAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(findViewModelClickSearchAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(findViewModelRigthClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView3.setVisibility(findViewModelShowSearchIconViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView4.setVisibility(findViewModelShowRightIconViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Goes through the data binding image adapter; a null drawable leaves mboundView4
            // without an image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, findViewModelRightIconGetValue);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; setValue replaces it on each rebind.
         */
        public com.cydario.main.ui.viewmodel.main.FindViewModel value;
        /**
         * Returns this for a non-null value and null otherwise, so the caller installs no listener
         * when there is no view model.
         */
        public OnClickListenerImpl setValue(com.cydario.main.ui.viewmodel.main.FindViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's rigthClick.
            this.value.rigthClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.cydario.main.ui.viewmodel.main.FindViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue, but clicks forward to clickSearch.
         */
        public OnClickListenerImpl1 setValue(com.cydario.main.ui.viewmodel.main.FindViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickSearch(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): findViewModel.hint
        flag 1 (0x2L): findViewModel.rightIcon
        flag 2 (0x4L): findViewModel.showRightIcon
        flag 3 (0x8L): findViewModel.showRefreshLayout
        flag 4 (0x10L): findViewModel.showRankTab
        flag 5 (0x20L): findViewModel.showSearchIcon
        flag 6 (0x40L): findViewModel.showTeamCls
        flag 7 (0x80L): findViewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
