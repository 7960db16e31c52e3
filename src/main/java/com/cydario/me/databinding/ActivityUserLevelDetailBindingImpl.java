/*
 * Binds the views of a user level detail screen to a UserLevelViewModel, using Android data
 * binding. The constructor finds every view in the inflated tree and stores it. setViewModel,
 * invalidateAll and changes to the model's seven LiveData fields each set bits in mDirtyFlags and
 * ask for a rebind; mDirtyFlags is guarded by synchronized(this). executeBindings then copies and
 * clears those bits. It rereads and re-registers only the LiveData whose bits are set, and applies
 * text, progress, visibility and click listeners. It also switches about thirty views between two
 * resource sets, chosen by isBlackSvip.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.UserLevelViewModel;

import ui.listeners.UserLevelAvatarClickListener;
import ui.listeners.UserLevelRightClickListener;
import ui.listeners.UserLevelGrowthClickListener;
import ui.listeners.UserLevelBackClickListener;
import ui.listeners.UserLevelMoreClickListener;

/**
 * The named views passed to super, and the viewModel field, are held by the
 * ActivityUserLevelDetailBinding base class; this subclass adds the unnamed views, the cached
 * listeners and the dirty-bit bookkeeping.
 */
public class ActivityUserLevelDetailBindingImpl extends ActivityUserLevelDetailBinding  {

    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array,
     * 36 to 44. mapBindings reads this table to place them, so each slot must match the index the
     * constructor casts; for example, slot 40 is the RecyclerView that super receives as
     * bindings[40].
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rightLayout, 36);
        sViewsWithIds.put(R.id.tvName, 37);
        sViewsWithIds.put(R.id.llLevel, 38);
        sViewsWithIds.put(R.id.tvLevel, 39);
        sViewsWithIds.put(R.id.mLevelRcv, 40);
        sViewsWithIds.put(R.id.tvLevel1, 41);
        sViewsWithIds.put(R.id.mRecyclerView, 42);
        sViewsWithIds.put(R.id.mRecyclerView2, 43);
        sViewsWithIds.put(R.id.tvShare, 44);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN field holds the view found at bindings[N]; the constructor's casts show
     * this, for example mboundView11 comes from bindings[11]. These views have binding expressions
     * but no id, so the base class has no named field for them.
     */
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView15;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.ImageView mboundView19;
    @NonNull
    public final android.widget.TextView mboundView21;
    @NonNull
    public final android.widget.ImageView mboundView22;
    @NonNull
    public final android.widget.TextView mboundView24;
    @NonNull
    public final android.widget.ImageView mboundView25;
    @NonNull
    public final android.widget.TextView mboundView27;
    @NonNull
    public final android.widget.LinearLayout mboundView30;
    @NonNull
    public final android.widget.TextView mboundView31;
    @NonNull
    public final android.widget.TextView mboundView32;
    @NonNull
    public final android.widget.TextView mboundView33;
    @NonNull
    public final android.widget.LinearLayout mboundView34;
    @NonNull
    public final android.widget.FrameLayout mboundView35;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    public UserLevelMoreClickListener mShareClickListener;
    /**
     * Wiring, from executeBindings: mLevelClickListener goes on ivHead, mBackClickListener on
     * llLevelInfo, mRuleClickListener on mboundView17, mShareClickListener on mboundView32 and
     * mUpgradeClickListener on tvShareUp.
     */
    public UserLevelAvatarClickListener mLevelClickListener;
    /**
     * The listener objects are created lazily during the first pass that has a non-null view model
     * and are kept for the binding's lifetime; each later pass only repoints their value field.
     */
    public UserLevelRightClickListener mUpgradeClickListener;
    public UserLevelGrowthClickListener mRuleClickListener;
    public UserLevelBackClickListener mBackClickListener;

    /**
     * Slots 0 to 44 give 45 in all, which is why 45 is passed. The null argument means no included
     * layouts are mapped. The mapped array is handed to the private constructor, which does the
     * casting.
     */
    public ActivityUserLevelDetailBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }
    /**
     * The casts given to super must follow the base class constructor's parameter order exactly.
     * Swapping two views of the same type would still compile, but it would bind the wrong view.
     */
    private ActivityUserLevelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[16]
            , (com.cydario.commonlib.uikit.view.HeadImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (com.cydario.commonlib.widget.user.NameStyleTextView) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ProgressBar) bindings[28]
            );
        // Clearing the tag on each bound view drops the marker that the layout used to let
        // mapBindings find that view. Afterwards the view's tag is free for other code to use.
        this.mTvTitle.setTag(null);
        this.ivHead.setTag(null);
        this.mainBack.setTag(null);
        this.llLevelInfo.setTag(null);
        // The unnamed views are read from the same array, using the slot numbers that mapBindings
        // filled for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.FrameLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAccount.setTag(null);
        this.tvCardLevel.setTag(null);
        this.tvMultiple.setTag(null);
        this.tvLevelFirst.setTag(null);
        this.tvLevelTitle.setTag(null);
        this.tvNickName.setTag(null);
        this.tvOnlineTime.setTag(null);
        this.tvBarTitle.setTag(null);
        this.tvShareUp.setTag(null);
        this.tvTodayExp.setTag(null);
        this.tvLevelValueThird.setTag(null);
        // Records this binding on the root view, so that the binding can be found again from the
        // view later.
        setRootTag(root);
        // Replaces the all-ones starting value of the dirty fields with the invalidateAll bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    /**
     * 0x100 is part of every mask that executeBindings tests; for example, 0x181 is 0x100 plus
     * 0x80 plus 0x1. So the next pass runs every block: it rereads all seven LiveData fields,
     * rewires the listeners and reapplies the style set.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
                mDirtyFlags_1 = 0;
        }
        // Schedules a pass instead of binding at once. Several invalidations in a row therefore
        // fold into one call to executeBindings.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for a pass. It reads under the same lock
     * that the writers and executeBindings use, so a bit set during a pass is seen.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 3. Any other id leaves the binding unchanged and returns
     * false, so the caller can tell that the variable does not belong to this layout.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((UserLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x80 is also in every mask, so a new view model, or null, causes a full pass. That pass
     * unregisters the old model's LiveData and registers the new model's.
     */
    @Override
    public final void setViewModel(@Nullable UserLevelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells anyone observing this binding that property 3, the view model, has changed. The
        // rebind request follows it.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passes to updateLiveDataRegistration: 0
     * is level2, 1 isBlackSvip, 2 expUser, 3 progress, 4 meMultiple, 5 show_rank and 6
     * accountUser. A true result makes the base class schedule a rebind. An unknown slot returns
     * false and is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast is unchecked, so it is only correct while slot 0 stays registered with
                // the level2 LiveData in executeBindings. The other cases depend on their slots in
                // the same way.
                return onChangeViewModelLevel2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBlackSvip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelExpUser((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMeMultiple((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowRank((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelAccountUser((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeViewModelLevel2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevel2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBlackSvip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBlackSvip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpUser(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExpUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMeMultiple(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMeMultiple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRank(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountUser(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the scheduled pass. Each LiveData has a read block and an apply block that test the
     * same mask, so a value is written to a view only in a pass that has just reread it.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A LiveData change that arrives while
        // the views are updating then sets a fresh bit and causes another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The locals start at null, false or 0. When a view model or LiveData is missing, these
        // defaults are what the views receive, for example empty text or progress 0.
        LiveData<?> viewModelLevel2 = null;
        LiveData<?> viewModelIsBlackSvip = null;
        LiveData<?> viewModelExpUser = null;
        LiveData<?> viewModelProgress = null;
        LiveData<?> viewModelAccountUser = null;
        java.lang.CharSequence viewModelLevel2GetValue = null;
        LiveData<?> viewModelShowRank = null;
        com.cydario.me.ui.viewmodule.UserLevelViewModel viewModel = this.viewModel;
        LiveData<?> viewModelMeMultiple = null;
        java.lang.CharSequence viewModelExpUserGetValue = null;
        java.lang.CharSequence viewModelMeMultipleGetValue = null;
        java.lang.CharSequence viewModelAccountUserGetValue = null;
        UserLevelMoreClickListener shareClickListener = null;
        UserLevelAvatarClickListener levelClickListener = null;
        UserLevelRightClickListener upgradeClickListener = null;
        UserLevelGrowthClickListener ruleClickListener = null;
        UserLevelBackClickListener backClickListener = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlackSvip = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = 0;
        int safeUnboxViewModelShowRank = 0;

        // 0x1ff covers all nine flags, bits 0 to 8. With no bit set, every read is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 joins level2's own bit 0x1 with the view model bit 0x80 and the invalidateAll
            // bit 0x100. So level2 is reread when it changes, when the model is replaced and on a
            // full pass, but not when, say, only expUser changes with 0x4.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.level2
                        viewModelLevel2 = viewModel.getLevel2();
                    }
                    // Registers the current LiveData under slot 0, which routes its changes to
                    // case 0 of onFieldChange. When the view model is null this passes null, which
                    // stops observing whatever LiveData slot 0 held before.
                    updateLiveDataRegistration(0, viewModelLevel2);


                    if (viewModelLevel2 != null) {
                        // read viewModel.level2.getValue()
                        viewModelLevel2GetValue = (java.lang.CharSequence) viewModelLevel2.getValue();
                    }
            }
            // Listeners are prepared only when there is a view model. With a null view model all
            // five locals stay null, so the 0x180 apply block removes the click listeners from the
            // views.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                    // reuse the cached click listeners and point them at the current view model
                    if (mShareClickListener == null) {
                        mShareClickListener = new UserLevelMoreClickListener();
                    }
                    shareClickListener = mShareClickListener;
                    shareClickListener.value = viewModel;
                    if (mLevelClickListener == null) {
                        mLevelClickListener = new UserLevelAvatarClickListener();
                    }
                    levelClickListener = mLevelClickListener;
                    levelClickListener.value = viewModel;
                    if (mUpgradeClickListener == null) {
                        mUpgradeClickListener = new UserLevelRightClickListener();
                    }
                    upgradeClickListener = mUpgradeClickListener;
                    upgradeClickListener.value = viewModel;
                    if (mRuleClickListener == null) {
                        mRuleClickListener = new UserLevelGrowthClickListener();
                    }
                    ruleClickListener = mRuleClickListener;
                    ruleClickListener.value = viewModel;
                    if (mBackClickListener == null) {
                        mBackClickListener = new UserLevelBackClickListener();
                    }
                    backClickListener = mBackClickListener;
                    backClickListener.value = viewModel;
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBlackSvip
                        viewModelIsBlackSvip = viewModel.isBlackSvip();
                    }
                    // Slot 1 must match case 1 of onFieldChange, which sets 0x2 and so sends later
                    // changes back into this block and the style block.
                    updateLiveDataRegistration(1, viewModelIsBlackSvip);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBlackSvip.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlackSvip = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBlackSvip != null ? (java.lang.Boolean) viewModelIsBlackSvip.getValue() : null);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expUser
                        viewModelExpUser = viewModel.getExpUser();
                    }
                    // Registered as slot 2; its changes set 0x4 and rerun only this read and the
                    // mboundView18 text update.
                    updateLiveDataRegistration(2, viewModelExpUser);


                    if (viewModelExpUser != null) {
                        // read viewModel.expUser.getValue()
                        viewModelExpUserGetValue = (java.lang.CharSequence) viewModelExpUser.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Registered as slot 3, which sets 0x8 on change.
                    updateLiveDataRegistration(3, viewModelProgress);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? (java.lang.Integer) viewModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.meMultiple
                        viewModelMeMultiple = viewModel.getMeMultiple();
                    }
                    // Registered as slot 4, which sets 0x10 and refreshes mboundView33.
                    updateLiveDataRegistration(4, viewModelMeMultiple);


                    if (viewModelMeMultiple != null) {
                        // read viewModel.meMultiple.getValue()
                        viewModelMeMultipleGetValue = (java.lang.CharSequence) viewModelMeMultiple.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.show_rank
                        viewModelShowRank = viewModel.getShow_rank();
                    }
                    // Registered as slot 5, which sets 0x20 and reruns the tvShareUp visibility
                    // update.
                    updateLiveDataRegistration(5, viewModelShowRank);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.show_rank.getValue())
                    safeUnboxViewModelShowRank = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRank != null ? (java.lang.Integer) viewModelShowRank.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountUser
                        viewModelAccountUser = viewModel.getAccountUser();
                    }
                    // Registered as slot 6, which sets 0x40 and refreshes tvAccount.
                    updateLiveDataRegistration(6, viewModelAccountUser);


                    if (viewModelAccountUser != null) {
                        // read viewModel.accountUser.getValue()
                        viewModelAccountUserGetValue = (java.lang.CharSequence) viewModelAccountUser.getValue();
                    }
            }
        }
        // 0x180 holds only the view model and invalidateAll bits, so LiveData changes never rewire
        // the click listeners. The listeners change only when the model is set or the whole
        // binding is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {

            this.ivHead.setOnClickListener(levelClickListener);
            this.llLevelInfo.setOnClickListener(backClickListener);
            this.mboundView17.setOnClickListener(ruleClickListener);
            this.mboundView32.setOnClickListener(shareClickListener);
            this.tvShareUp.setOnClickListener(upgradeClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The integer is passed straight to setVisibility, so show_rank must hold one of
            // View's visibility constants. For example, 8 hides tvShareUp as View.GONE, 4 makes it
            // View.INVISIBLE, and 0 or null shows it.
            this.tvShareUp.setVisibility(safeUnboxViewModelShowRank);
        }
        // Both branches set the same views. Whichever branch runs therefore overrides every style
        // property left by the other, and switching isBlackSvip back and forth leaves no mixed
        // state.
        if ((dirtyFlags & 0x182L) != 0) {

            // When true, the views get the black_level_item_bg backgrounds, the _b icon variants,
            // the white back icon and the me_progressbar_b drawable, and the two extra containers
            // mboundView34 and mboundView35 are shown.
            if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBlackSvip) {
                    this.mTvTitle.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mTvTitle, R.color.color_ffbfa1));
                    this.mainBack.setImageResource(com.cydario.baselib.R.mipmap.nav_ico_back_w);
                    this.mboundView0.setBackgroundColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, R.color.color_13131a));
                    this.mboundView11.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView11, R.color.color_878789));
                    this.mboundView12.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView12, R.color.color_ffbfa1));
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.black_level_item_bg));
                    this.mboundView17.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView17, R.color.color_878789));
                    this.mboundView18.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView18, R.color.color_878789));
                    this.mboundView19.setImageResource(R.mipmap.my_grade_ico_speed_b);
                    this.mboundView21.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView21, R.color.color_878789));
                    this.mboundView22.setImageResource(R.mipmap.my_grade_ico_growing_b);
                    this.mboundView24.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView24, R.color.color_878789));
                    this.mboundView25.setImageResource(R.mipmap.my_grade_ico_upgrade_b);
                    this.mboundView27.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView27, R.color.color_878789));
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView30, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView30.getContext(), R.drawable.black_level_item_bg));
                    this.mboundView31.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView31, R.color.color_ffbfa1));
                    this.mboundView32.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView32, R.color.color_878789));
                    this.mboundView33.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView33, R.color.color_878789));
                    // mboundView34 and mboundView35 are visible only in this branch; the else
                    // branch sets them to GONE.
                    this.mboundView34.setVisibility(View.VISIBLE);
                    this.mboundView35.setVisibility(View.VISIBLE);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.black_level_item_bg));
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.black_level_item_bg));
                    this.mboundView9.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView9, R.color.color_ffbfa1));
                    this.tvCardLevel.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvCardLevel, R.color.color_ffbfa1));
                    this.tvMultiple.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvMultiple, R.color.color_878789));
                    this.tvLevelFirst.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvLevelFirst, R.color.color_ffbfa1));
                    this.tvLevelTitle.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvLevelTitle, R.color.color_ffbfa1));
                    this.tvNickName.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvNickName, R.color.color_878789));
                    this.tvOnlineTime.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvOnlineTime, R.color.color_ffbfa1));
                    this.tvBarTitle.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvBarTitle, com.cydario.baselib.R.color.white));
                    this.tvShareUp.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvShareUp, com.cydario.baselib.R.color.white));
                    this.tvTodayExp.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvTodayExp, R.color.color_ffbfa1));
                    this.tvLevelValueThird.setProgressDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(tvLevelValueThird.getContext(), R.drawable.me_progressbar_b));
            } else {
                    this.mTvTitle.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mTvTitle, com.cydario.commonlib.R.color.color_333333));
                    this.mainBack.setImageResource(com.cydario.baselib.R.mipmap.nav_ico_back);
                    this.mboundView0.setBackgroundColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, com.cydario.commonlib.R.color.color_normal));
                    this.mboundView11.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView11, com.cydario.commonlib.R.color.color_999999));
                    this.mboundView12.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView12, com.cydario.commonlib.R.color.color_333333));
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), com.cydario.commonlib.R.drawable.common_white_bg_drawable_8));
                    this.mboundView17.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView17, com.cydario.commonlib.R.color.color_999999));
                    this.mboundView18.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView18, com.cydario.commonlib.R.color.color_999999));
                    this.mboundView19.setImageResource(R.mipmap.my_grade_ico_speed);
                    this.mboundView21.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView21, com.cydario.commonlib.R.color.color_999999));
                    this.mboundView22.setImageResource(R.mipmap.my_grade_ico_growing);
                    this.mboundView24.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView24, com.cydario.commonlib.R.color.color_999999));
                    this.mboundView25.setImageResource(R.mipmap.my_grade_ico_upgrade);
                    this.mboundView27.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView27, com.cydario.commonlib.R.color.color_999999));
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView30, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView30.getContext(), com.cydario.commonlib.R.drawable.common_white_bg_drawable_8));
                    this.mboundView31.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView31, com.cydario.commonlib.R.color.color_333333));
                    this.mboundView32.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView32, com.cydario.commonlib.R.color.color_999999));
                    this.mboundView33.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView33, com.cydario.commonlib.R.color.color_999999));
                    this.mboundView34.setVisibility(View.GONE);
                    this.mboundView35.setVisibility(View.GONE);
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), com.cydario.commonlib.R.drawable.common_white_bg_drawable_8));
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), com.cydario.commonlib.R.drawable.common_white_bg_drawable_8));
                    this.mboundView9.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(mboundView9, com.cydario.commonlib.R.color.color_333333));
                    this.tvCardLevel.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvCardLevel, com.cydario.commonlib.R.color.color_333333));
                    this.tvMultiple.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvMultiple, com.cydario.commonlib.R.color.color_999999));
                    this.tvLevelFirst.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvLevelFirst, com.cydario.commonlib.R.color.color_333333));
                    this.tvLevelTitle.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvLevelTitle, com.cydario.commonlib.R.color.color_333333));
                    this.tvNickName.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvNickName, com.cydario.commonlib.R.color.color_999999));
                    this.tvOnlineTime.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvOnlineTime, com.cydario.commonlib.R.color.color_333333));
                    this.tvBarTitle.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvBarTitle, com.cydario.commonlib.R.color.color_222222));
                    this.tvShareUp.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvShareUp, com.cydario.commonlib.R.color.color_222222));
                    this.tvTodayExp.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(tvTodayExp, com.cydario.commonlib.R.color.color_333333));
                    this.tvLevelValueThird.setProgressDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(tvLevelValueThird.getContext(), com.cydario.commonlib.R.drawable.me_progressbar));
            }
        }
        // The expUser text is applied only under the same 0x184 mask that read it, so a pass
        // caused only by another field never overwrites it with the null default.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelExpUserGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, viewModelMeMultipleGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Unlike the other text views, tvAccount is set by calling setText directly, so every
            // pass that includes 0x40, 0x80 or 0x100 writes the text again.
            this.tvAccount.setText(viewModelAccountUserGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMultiple, viewModelLevel2GetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // This shares mask 0x188 with the progress read, so the unboxed value, 0 when the
            // value is null, is always fresh when it is applied.
            this.tvLevelValueThird.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.level2
        flag 1 (0x2L): viewModel.isBlackSvip
        flag 2 (0x4L): viewModel.expUser
        flag 3 (0x8L): viewModel.progress
        flag 4 (0x10L): viewModel.meMultiple
        flag 5 (0x20L): viewModel.show_rank
        flag 6 (0x40L): viewModel.accountUser
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
