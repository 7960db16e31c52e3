/*
 * Binds a FindDetailViewModel to a profile-detail layout. Nine LiveData values supply text, a
 * checked state and two visibilities, and five views get click listeners that hold the model. Each
 * LiveData is observed in its own local slot, 0 to 8, and a change there sets the matching low bit
 * of mDirtyFlags. setViewModel sets 0x200 and invalidateAll sets 0x400, and each one requests a
 * rebind. executeBindings snapshots and clears the bits, then runs only the blocks whose mask
 * includes a set bit. Each mask combines one value's own bit with 0x200 and 0x400, so one value
 * change touches one view, while a new model or a full invalidation refreshes everything.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.ui.listener.FindDetailAddFriendListener;
import app.ui.listener.FindDetailAvatarClickListener;
import app.ui.listener.FindDetailBackListener;
import app.ui.listener.FindDetailMoreListener;
import app.ui.listener.FindDetailSendMsgListener2;
import com.cydario.main.R;

public class ActivityFindDetailBindingImpl extends ActivityFindDetailBinding  {

    /**
     * The ids registered here take bindings slots 13 to 24; the lower slots hold the views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    /**
     * Each of the five listener fields is made on the first pass that has a non-null model and
     * reused afterwards; later passes only overwrite its viewModel field.
     */
    public FindDetailBackListener clickListenerQ;
    
    public FindDetailMoreListener clickListenerR;
    
    public FindDetailAddFriendListener clickListenerU;
    
    public FindDetailSendMsgListener2 clickListenerT;
    
    public FindDetailAvatarClickListener clickListenerV;
    public final android.widget.ImageView ivAction1;
    public final android.widget.ImageView ivAction2;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvSign;

    static {
        sViewsWithIds.put(R.id.mAppBarLayout, 13);
        sViewsWithIds.put(R.id.collapsingToolbar, 14);
        sViewsWithIds.put(R.id.tvNickname1, 15);
        sViewsWithIds.put(R.id.tvIconName, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.mNestedScrollView, 18);
        sViewsWithIds.put(R.id.llLevel, 19);
        sViewsWithIds.put(R.id.mLevelRcv, 20);
        sViewsWithIds.put(R.id.tvLableNot, 21);
        sViewsWithIds.put(R.id.mLabelsView, 22);
        sViewsWithIds.put(R.id.ivSend, 23);
        sViewsWithIds.put(R.id.tvSend, 24);
    }

    public ActivityFindDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 25 slots, 0 to 24, covering the bound views and the twelve id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ActivityFindDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives both bound views and id-only ones, such as the app bar, toolbar
        // and recycler view, each cast from its slot.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[12]
            , (com.cydario.commonlib.tri.loader.HioImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.cydario.commonlib.widget.label.LabelsView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[2]
            , (com.cydario.commonlib.widget.user.NameStyleTextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            );
        // Clearing a tag leaves the view reachable only through the fields set here and in the
        // base class.
        this.llAddFriend.setTag(null);
        this.ivAvatar.setTag(null);
        this.coordinatorLayout.setTag(null);
        // These four views are held only by this class; the other bound views are fields of the
        // base class.
        this.tvAddress = (android.widget.TextView) bindings[10];
        this.tvAddress.setTag(null);
        this.tvSign = (android.widget.TextView) bindings[3];
        this.tvSign.setTag(null);
        this.ivAction1 = (android.widget.ImageView) bindings[4];
        this.ivAction1.setTag(null);
        this.ivAction2 = (android.widget.ImageView) bindings[6];
        this.ivAction2.setTag(null);
        this.llSendMsg.setTag(null);
        this.tvAccount.setTag(null);
        this.tvSex.setTag(null);
        this.tvLevel.setTag(null);
        this.tvTitleName.setTag(null);
        this.tvOnline.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit 0x400 set, which every mask in executeBindings
        // includes, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, since 0x400 alone selects every block, including the
                // listener block at mask 0x600.
                mDirtyFlags = 0x400L;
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
        // Only variable id 3, the view model, is accepted; any other id returns false and leaves
        // the binding as it was.
        if (3 == variableId) {
            setViewModel((com.cydario.main.ui.viewmodel.FindDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.cydario.main.ui.viewmodel.FindDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings, so a new model rereads all nine
            // values, re-registers their observers and refreshes all five listeners.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that variable 3 changed, before scheduling the
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots used by updateLiveDataRegistration: 0 level, 1 online, 2
        // isShowTitle, 3 sign, 4 isMan, 5 address, 6 isShowNoFriend, 7 account, 8 sex. Handler n
        // sets bit 1 << n, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOnline((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSign((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsMan((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowNoFriend((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSex((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLevel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLevel, int fieldId) {
        // Only field id 0, a change of the LiveData's value, marks the bit and reports true; the
        // same rule holds in each handler below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnline(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsShowTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSign(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMan(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoFriend(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsShowNoFriend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSex(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a change arriving during this pass sets
            // a new bit and triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowTitleGetValueInt = 0;
        java.lang.CharSequence viewModelSexGetValue = null;
        android.view.View.OnClickListener viewModelAddFriendKtAndroidViewViewOnClickListener = null;
        java.lang.CharSequence viewModelLevelGetValue = null;
        boolean viewModelIsManGetValueBoolean = false;
        java.lang.CharSequence viewModelOnlineGetValue = null;
        java.lang.CharSequence viewModelAccountGetValue = null;
        android.view.View.OnClickListener viewModelSendMsgKtAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelBackKtAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelAvatarClickKtAndroidViewViewOnClickListener = null;
        View.OnClickListener viewModelMoreKtAndroidViewViewOnClickListener = null;
        com.cydario.main.ui.viewmodel.FindDetailViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelIsMan = null;
        LiveData<java.lang.Integer> viewModelIsShowTitle = null;
        LiveData<java.lang.CharSequence> viewModelSex = null;
        java.lang.Integer viewModelIsShowNoFriendGetValue = null;
        java.lang.Integer viewModelIsShowTitleGetValue = null;
        LiveData<java.lang.CharSequence> viewModelLevel = null;
        LiveData<java.lang.CharSequence> viewModelAccount = null;
        LiveData<java.lang.CharSequence> viewModelAddress = null;
        java.lang.CharSequence viewModelAddressGetValue = null;
        java.lang.CharSequence viewModelSignGetValue = null;
        LiveData<java.lang.Integer> viewModelIsShowNoFriend = null;
        LiveData<java.lang.CharSequence> viewModelOnline = null;
        LiveData<java.lang.CharSequence> viewModelSign = null;
        java.lang.Boolean viewModelIsManGetValue = null;
        int viewModelIsShowNoFriendGetValueInt = 0;

        // 0x7ff is the OR of all eleven bits; when none is set, the whole read phase is skipped
        // and every local keeps its default.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the level bit 0x1 plus the model bit 0x200 and the invalidate bit 0x400.
            // Example: a sex update sets only 0x100, and 0x100 & 0x601 is zero, so level is
            // neither reread nor rewritten.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.level
                        viewModelLevel = viewModel.getLevel();
                    }
                    // Called even when the model is null, which drops the observer in slot 0. A
                    // different LiveData instance replaces the old observer, so only the current
                    // model's value is watched.
                    updateLiveDataRegistration(0, viewModelLevel);


                    // getValue can be null before the LiveData is first set; the text view then
                    // receives null.
                    if (viewModelLevel != null) {
                        // read viewModel.level.getValue()
                        viewModelLevelGetValue = viewModelLevel.getValue();
                    }
            }
            // Same pattern for online, in slot 1 with bit 0x2; its value becomes tvOnline's text.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.online
                        viewModelOnline = viewModel.getOnline();
                    }
                    updateLiveDataRegistration(1, viewModelOnline);


                    if (viewModelOnline != null) {
                        // read viewModel.online.getValue()
                        viewModelOnlineGetValue = viewModelOnline.getValue();
                    }
            }
            // isShowTitle holds an int used directly as a visibility value. A null LiveData or
            // value unboxes to 0, which is View.VISIBLE, so the title shows by default.
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowTitle
                        viewModelIsShowTitle = viewModel.isShowTitle();
                    }
                    updateLiveDataRegistration(2, viewModelIsShowTitle);


                    if (viewModelIsShowTitle != null) {
                        // read viewModel.isShowTitle.getValue()
                        viewModelIsShowTitleGetValue = viewModelIsShowTitle.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTitle.getValue())
                    viewModelIsShowTitleGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowTitleGetValue);
            }
            // Runs only when the model or invalidate bit is set, never for a single value change,
            // since the listeners depend on the model alone.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // With a null model each listener local stays null, and the setters in the
                        // apply phase then remove the views' click handlers.
                        viewModelAddFriendKtAndroidViewViewOnClickListener = ((clickListenerU == null) ? (clickListenerU = new FindDetailAddFriendListener()) : clickListenerU);
                        clickListenerU.viewModel = viewModel;
                    }

                    if (viewModel != null) {
                        viewModelSendMsgKtAndroidViewViewOnClickListener = ((clickListenerT == null) ? (clickListenerT = new FindDetailSendMsgListener2()) : clickListenerT);
                        clickListenerT.viewModel = viewModel;
                    }

                    if (viewModel != null) {
                        viewModelAvatarClickKtAndroidViewViewOnClickListener = ((clickListenerV == null) ? (clickListenerV = new FindDetailAvatarClickListener()) : clickListenerV);
                        clickListenerV.viewModel = viewModel;
                    }

                    if (viewModel != null) {
                        viewModelBackKtAndroidViewViewOnClickListener = ((clickListenerQ == null) ? (clickListenerQ = new FindDetailBackListener()) : clickListenerQ);
                        clickListenerQ.viewModel = viewModel;
                    }

                    if (viewModel != null) {
                        viewModelMoreKtAndroidViewViewOnClickListener = ((clickListenerR == null) ? (clickListenerR = new FindDetailMoreListener()) : clickListenerR);
                        clickListenerR.viewModel = viewModel;
                    }
            }
            // Sign uses slot 3 and bit 0x8; a null value reaches tvSign's setText as null.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sign
                        viewModelSign = viewModel.getSign();
                    }
                    updateLiveDataRegistration(3, viewModelSign);


                    if (viewModelSign != null) {
                        // read viewModel.sign.getValue()
                        viewModelSignGetValue = viewModelSign.getValue();
                    }
            }
            // isMan, in slot 4, becomes the checked state of tvSex, and a null unboxes to false
            // (unchecked).
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMan
                        viewModelIsMan = viewModel.isMan();
                    }
                    updateLiveDataRegistration(4, viewModelIsMan);


                    if (viewModelIsMan != null) {
                        // read viewModel.isMan.getValue()
                        viewModelIsManGetValue = viewModelIsMan.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMan.getValue())
                    viewModelIsManGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsManGetValue);
            }
            // Address uses slot 5 and bit 0x20 and feeds tvAddress.
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(5, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
            // Like isShowTitle, the unboxed int becomes llAddFriend's visibility, and a null
            // defaults to 0, which is visible.
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowNoFriend
                        viewModelIsShowNoFriend = viewModel.isShowNoFriend();
                    }
                    updateLiveDataRegistration(6, viewModelIsShowNoFriend);


                    if (viewModelIsShowNoFriend != null) {
                        // read viewModel.isShowNoFriend.getValue()
                        viewModelIsShowNoFriendGetValue = viewModelIsShowNoFriend.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowNoFriend.getValue())
                    viewModelIsShowNoFriendGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowNoFriendGetValue);
            }
            // Account uses slot 7 and bit 0x80 and feeds tvAccount.
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    updateLiveDataRegistration(7, viewModelAccount);


                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }
            // 0x700 is the sex bit 0x100 with 0x200 and 0x400; sex supplies tvSex's text, separate
            // from its checked state.
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSex = viewModel.getSex();
                    }
                    updateLiveDataRegistration(8, viewModelSex);


                    if (viewModelSex != null) {
                        // read viewModel.sex.getValue()
                        viewModelSexGetValue = viewModelSex.getValue();
                    }
            }
        }
        // Apply phase: each view update reuses the mask of the value it shows, so only views whose
        // inputs changed are written.
        if ((dirtyFlags & 0x640L) != 0) {

            this.llAddFriend.setVisibility(viewModelIsShowNoFriendGetValueInt);
        }
        // llAddFriend gets FindDetailAddFriendListener, ivAvatar FindDetailAvatarClickListener,
        // ivAction1 FindDetailBackListener, ivAction2 FindDetailMoreListener, and llSendMsg
        // FindDetailSendMsgListener2.
        if ((dirtyFlags & 0x600L) != 0) {

            this.llAddFriend.setOnClickListener(viewModelAddFriendKtAndroidViewViewOnClickListener);
            this.ivAvatar.setOnClickListener(viewModelAvatarClickKtAndroidViewViewOnClickListener);
            this.ivAction1.setOnClickListener(viewModelBackKtAndroidViewViewOnClickListener);
            this.ivAction2.setOnClickListener(viewModelMoreKtAndroidViewViewOnClickListener);
            this.llSendMsg.setOnClickListener(viewModelSendMsgKtAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSign, viewModelSignGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewModelAccountGetValue);
        }
        // tvSex receives two updates under separate masks, the checked state from isMan here and
        // the text from sex below, so either can change without rewriting the other.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tvSex, viewModelIsManGetValueBoolean);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, viewModelSexGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, viewModelLevelGetValue);
        }
        // tvTitleName's visibility follows isShowTitle's int, with 0x604 combining bit 0x4 with
        // the model and invalidate bits.
        if ((dirtyFlags & 0x604L) != 0) {

            this.tvTitleName.setVisibility(viewModelIsShowTitleGetValueInt);
        }
        // A change to online alone (0x2) reaches only this write, since 0x2 is absent from every
        // other mask.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnline, viewModelOnlineGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.level
        flag 1 (0x2L): viewModel.online
        flag 2 (0x4L): viewModel.isShowTitle
        flag 3 (0x8L): viewModel.sign
        flag 4 (0x10L): viewModel.isMan
        flag 5 (0x20L): viewModel.address
        flag 6 (0x40L): viewModel.isShowNoFriend
        flag 7 (0x80L): viewModel.account
        flag 8 (0x100L): viewModel.sex
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
