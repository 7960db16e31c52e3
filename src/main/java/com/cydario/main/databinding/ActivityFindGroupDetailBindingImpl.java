/*
 * Connects a group-detail layout to a FindDetailViewModel. The constructor maps the inflated views
 * into a 22-slot array, keeps typed references and calls invalidateAll so that the first pass
 * fills every view. setViewModel and the onChange handlers never touch views. They only set bits
 * in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits, reads and re-registers only the LiveData values whose bits are set, and
 * writes text, visibility and click listeners to the views under the same masks.
 */
package com.cydario.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydario.main.R;

import app.ui.listener.FindDetailBackClickListener;
import app.ui.listener.FindDetailAddTeamClickListener;
import app.ui.listener.FindDetailAvatarListener;
import app.ui.listener.FindDetailMoreClickListener;
import app.ui.listener.FindDetailSendMsgListener;

public class ActivityFindGroupDetailBindingImpl extends ActivityFindGroupDetailBinding  {

    /**
     * Maps the ids of views that carry no binding expression to slots 12 to 21 of the bindings
     * array, so they can be exposed as fields of the base class; the slots below 12 hold the views
     * the constructor picks by index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mAppBarLayout, 12);
        sViewsWithIds.put(R.id.collapsingToolbar, 13);
        sViewsWithIds.put(R.id.tvNickname1, 14);
        sViewsWithIds.put(R.id.tvNumber, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.mNestedScrollView, 17);
        sViewsWithIds.put(R.id.lableLayout, 18);
        sViewsWithIds.put(R.id.tvLableNot, 19);
        sViewsWithIds.put(R.id.mLabelsView, 20);
        sViewsWithIds.put(R.id.bottomLayout, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.ImageView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView mboundView9;
    // variables
    public FindDetailBackClickListener avatarHandler;
    /**
     * These listener objects are cached across passes, together with avatarHandler above.
     * executeBindings creates each one the first time a model is present and afterwards only
     * reassigns its viewModel field, so the views keep the same listener instances when the model
     * changes.
     */
    public FindDetailAvatarListener toggleHandler;
    public FindDetailMoreClickListener editHandler;
    public FindDetailSendMsgListener sendMsgHandler;
    public FindDetailAddTeamClickListener showTeamHandler;

    /**
     * mapBindings walks the view tree under root and returns a 22-element array with one slot per
     * mapped view, which the private constructor then casts into fields.
     */
    public ActivityFindGroupDetailBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    /**
     * Slot order matters here: each index must match the view that mapBindings placed there, or
     * the casts throw ClassCastException. After the base fields are set, the views taken by index
     * get their tags cleared, and the extra LinearLayout, ImageView and TextView slots are kept in
     * the mboundView fields.
     */
    private ActivityFindGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[21]
            , (com.cydario.commonlib.tri.loader.HioImageView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.cydario.commonlib.widget.label.LabelsView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (com.cydario.commonlib.widget.user.NameStyleTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        this.imageView.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[10];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAccount.setTag(null);
        this.tvTitle.setTag(null);
        // Links root to this binding so that the binding can be found again from the view.
        setRootTag(root);
        // Runs last because the pass it schedules writes to every field assigned above.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 9 alone instead of OR-ing it in, and loses nothing by doing so:
     * every mask in executeBindings includes 0x200 (for example 0x200 & 0x301 = 0x200), so this
     * one bit refreshes every value and listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending work. The field's all-ones initial value is replaced by
     * invalidateAll in the constructor, so a new binding reports the bit-9 refresh until its first
     * pass.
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
     * Only variable id 3 is recognised, and it is routed to setViewModel; any other id returns
     * false so the caller knows this layout has no such variable. A value that is not a
     * FindDetailViewModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.cydario.main.ui.viewmodel.FindDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 8 is raised, so any pass that sees the bit also sees the new
     * model. Bit 8 is inside every mask in executeBindings, so each LiveData is re-read from the
     * new model and its registration moves to the new object. A null model sets the texts to null,
     * the visibilities to 0 and the click listeners to null.
     */
    @Override
    public void setViewModel(@Nullable com.cydario.main.ui.viewmodel.FindDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies property-change callbacks on this binding that variable 3 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by its registration slot, which is the same number passed to
     * updateLiveDataRegistration in executeBindings, running from slot 0 for billCount to slot 7
     * for isShowTeamRank. Any other slot returns false, and each cast assumes the slot holds the
     * LiveData registered there.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBillCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowTeam((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelShowTitle((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTeamRank((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSign((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowSendMsg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowTeamRank((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler of this kind reacts only to fieldId 0, the whole-value change a LiveData
     * reports. It sets its own single dirty bit and returns true to ask for a rebind; any other
     * fieldId changes nothing and returns false.
     */
    private boolean onChangeViewModelBillCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBillCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTeam(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowTeam, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTitle(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelShowTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamRank(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTeamRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSign(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSendMsg(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsShowSendMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTeamRank(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsShowTeamRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first reads every value whose bit is set, then writes to the views
     * under the same masks, so one changed LiveData refreshes only the view that shows it. Each
     * mask is that value's own bit plus 0x300, the model and invalidate-all bits, so a new model
     * or a full invalidation refreshes everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelBillCount = null;
        int viewModelShowTeamGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShowTeam = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShowTitle = null;
        com.cydario.main.ui.viewmodel.FindDetailViewModel viewModel = mViewModel;
        int viewModelIsShowTeamRankGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAccount = null;
        int viewModelIsShowSendMsgGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelTeamRank = null;
        java.lang.CharSequence viewModelBillCountGetValue = null;
        java.lang.CharSequence viewModelSignGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsShowTeamRank = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelSign = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIsShowSendMsg = null;
        int viewModelShowTitleGetValue = 0;
        java.lang.CharSequence viewModelTeamRankGetValue = null;
        java.lang.CharSequence viewModelAccountGetValue = null;
        FindDetailBackClickListener avatarHandler = null;
        FindDetailAvatarListener toggleHandler = null;
        FindDetailMoreClickListener editHandler = null;
        FindDetailSendMsgListener sendMsgHandler = null;
        FindDetailAddTeamClickListener showTeamHandler = null;

        // 0x3ff covers bits 0 through 9. With no bit set, nothing is read, and since every later
        // mask lies inside 0x3ff, nothing is written either.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Worked case: if only billCount changed, dirtyFlags is 0x001. Then 0x001 & 0x301 =
            // 0x001 enters this block and the later mboundView8 write, while 0x001 & 0x302 = 0
            // skips every other read and write.
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.billCount
                viewModelBillCount = viewModel != null ? viewModel.getBillCount() : null;
                // Re-registering on every read keeps slot 0 observing whichever LiveData the
                // current model returns, so after a model swap, changes on the old object no
                // longer reach this binding.
                updateLiveDataRegistration(0, viewModelBillCount);
                viewModelBillCountGetValue = viewModelBillCount != null ? viewModelBillCount.getValue() : null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.isShowTeam
                viewModelShowTeam = viewModel != null ? viewModel.isShowTeam() : null;
                updateLiveDataRegistration(1, viewModelShowTeam);
                // safeUnbox turns a null Integer into 0, so a missing model or an unset value
                // gives 0, which setVisibility treats as View.VISIBLE.
                viewModelShowTeamGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTeam != null ? viewModelShowTeam.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // read viewModel.isShowTitle()
                viewModelShowTitle = viewModel != null ? viewModel.isShowTitle() : null;
                updateLiveDataRegistration(2, viewModelShowTitle);
                viewModelShowTitleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTitle != null ? viewModelShowTitle.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                // read viewModel.account
                viewModelAccount = viewModel != null ? viewModel.getAccount() : null;
                updateLiveDataRegistration(3, viewModelAccount);
                viewModelAccountGetValue = viewModelAccount != null ? viewModelAccount.getValue() : null;
            }
            // Listeners are built and attached to a model only when one exists. With a null model
            // these locals stay null, and the write below removes every click listener.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                avatarHandler = this.avatarHandler;
                if (avatarHandler == null) {
                    avatarHandler = new FindDetailBackClickListener();
                    this.avatarHandler = avatarHandler;
                }
                avatarHandler.viewModel = viewModel;
                toggleHandler = this.toggleHandler;
                if (toggleHandler == null) {
                    toggleHandler = new FindDetailAvatarListener();
                    this.toggleHandler = toggleHandler;
                }
                toggleHandler.viewModel = viewModel;
                editHandler = this.editHandler;
                if (editHandler == null) {
                    editHandler = new FindDetailMoreClickListener();
                    this.editHandler = editHandler;
                }
                editHandler.viewModel = viewModel;
                sendMsgHandler = this.sendMsgHandler;
                if (sendMsgHandler == null) {
                    sendMsgHandler = new FindDetailSendMsgListener();
                    this.sendMsgHandler = sendMsgHandler;
                }
                sendMsgHandler.viewModel = viewModel;
                showTeamHandler = this.showTeamHandler;
                if (showTeamHandler == null) {
                    showTeamHandler = new FindDetailAddTeamClickListener();
                    this.showTeamHandler = showTeamHandler;
                }
                showTeamHandler.viewModel = viewModel;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // read viewModel.teamRank
                viewModelTeamRank = viewModel != null ? viewModel.getTeamRank() : null;
                updateLiveDataRegistration(4, viewModelTeamRank);
                viewModelTeamRankGetValue = viewModelTeamRank != null ? viewModelTeamRank.getValue() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                // read viewModel.sign
                viewModelSign = viewModel != null ? viewModel.getSign() : null;
                updateLiveDataRegistration(5, viewModelSign);
                viewModelSignGetValue = viewModelSign != null ? viewModelSign.getValue() : null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                // read viewModel.isShowSendMsg
                viewModelIsShowSendMsg = viewModel != null ? viewModel.isShowSendMsg() : null;
                updateLiveDataRegistration(6, viewModelIsShowSendMsg);
                viewModelIsShowSendMsgGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowSendMsg != null ? viewModelIsShowSendMsg.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                // read viewModel.isShowTeamRank()
                viewModelIsShowTeamRank = viewModel != null ? viewModel.isShowTeamRank() : null;
                updateLiveDataRegistration(7, viewModelIsShowTeamRank);
                viewModelIsShowTeamRankGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowTeamRank != null ? viewModelIsShowTeamRank.getValue() : null);
            }
        }
        // Click listeners depend only on the model, not on any LiveData value, so they are set
        // under 0x300 alone; sendMsgHandler is shared by mboundView10 and mboundView4.
        if ((dirtyFlags & 0x300L) != 0) {
            // The group's avatar shows its cover (clickAvatar); the members' bottom button, shown
            // by isShowSendMsg, opens the group's chat.
            this.imageView.setOnClickListener(toggleHandler);
            this.mboundView0.setOnClickListener(showTeamHandler);
            this.mboundView10.setOnClickListener(sendMsgHandler);
            this.mboundView2.setOnClickListener(avatarHandler);
            this.mboundView4.setOnClickListener(sendMsgHandler);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The Integer goes straight to setVisibility, so the model has to hold one of
            // View.VISIBLE, View.INVISIBLE or View.GONE; the same holds for the other visibility
            // writes below.
            this.mboundView0.setVisibility(viewModelShowTeamGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.mboundView10.setVisibility(viewModelIsShowSendMsgGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.mboundView6.setVisibility(viewModelIsShowTeamRankGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so repeated passes do not reset the text needlessly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTeamRankGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelBillCountGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelSignGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.tvTitle.setVisibility(viewModelShowTitleGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.billCount
        flag 1 (0x2L): viewModel.isShowTeam
        flag 2 (0x4L): viewModel.isShowTitle
        flag 3 (0x8L): viewModel.account
        flag 4 (0x10L): viewModel.teamRank
        flag 5 (0x20L): viewModel.sign
        flag 6 (0x40L): viewModel.isShowSendMsg
        flag 7 (0x80L): viewModel.isShowTeamRank
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
