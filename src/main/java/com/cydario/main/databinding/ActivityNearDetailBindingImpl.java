/*
 * Binds the near-detail screen to a NearbyViewModel by recording what changed in a bit mask and
 * refreshing only the views that depend on it. The constructor collects the views from the
 * inflated layout, clears their binding tags and calls invalidateAll. setViewModel and the
 * thirteen LiveData observers set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the mask under the lock, re-reads each LiveData whose bit is set, re-registers its
 * observer, and pushes text, visibility, check state and click listeners to the views. Bits 13 and
 * 14 appear in every mask, so a new view model or a full invalidation refreshes everything.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.androidx.XBanner;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.main.R;
import com.cydario.main.ui.viewmodel.near.NearbyViewModel;

import app.ui.listener.NearbyAddFriendClickListener;
import app.ui.listener.NearbyAddImageClickListener;
import app.ui.listener.NearbyBackClickListener;
import app.ui.listener.NearbyMoreClickListener;
import app.ui.listener.NearbySendMsgClickListener;

public class ActivityNearDetailBindingImpl extends ActivityNearDetailBinding  {

    /**
     * Maps the ids of views that have no bound value to their index in the 28-slot bindings array,
     * covering indices 14 to 27. Indices 0 to 13 hold the root and the views this binding writes
     * to. The constructor's casts depend on these index assignments.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mAppBarLayout, 14);
        sViewsWithIds.put(R.id.collapsingToolbar, 15);
        sViewsWithIds.put(R.id.mXBanner, 16);
        sViewsWithIds.put(R.id.mRecyclerView, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.mNestedScrollView, 19);
        sViewsWithIds.put(R.id.tvNickname1, 20);
        sViewsWithIds.put(R.id.tvIconName, 21);
        sViewsWithIds.put(R.id.llLevel, 22);
        sViewsWithIds.put(R.id.tvLevel, 23);
        sViewsWithIds.put(R.id.mLevelRcv, 24);
        sViewsWithIds.put(R.id.addressLayout, 25);
        sViewsWithIds.put(R.id.heightLayout, 26);
        sViewsWithIds.put(R.id.earningLayout, 27);
    }
    /**
     * Views the abstract base does not declare; they are kept here because executeBindings writes
     * text, visibility or click listeners to them.
     */
    public final ImageView ivAddImage;
    public final TextView tvEarning;
    public final TextView tvSign;
    public final TextView tvSendMsg;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final TextView tvOccupation;
    public final TextView tvOnline;
    public final TextView tvAddress;
    public final TextView tvHeight;
    /**
     * Click listeners created lazily and kept across rebinds, so a new view model only repoints
     * their target instead of allocating new objects; each stays null until a non-null model has
     * been bound once.
     */
    public NearbyAddImageClickListener mAddImageClickListener;
    public NearbyAddFriendClickListener mAddFriendClickListener;
    public NearbySendMsgClickListener mSendMsgClickListener;
    public NearbyBackClickListener mBackClickListener;
    public NearbyMoreClickListener mMoreClickListener;

    public ActivityNearDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root's view tree into a 28-element array: 14 slots for the root
        // and bound views, plus the 14 id-mapped views from sViewsWithIds; the private constructor
        // then indexes into that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    /**
     * Argument order in the super call must follow the base constructor's parameter order, and
     * each index must point at the view of the cast type, otherwise the cast throws
     * ClassCastException.
     */
    private ActivityNearDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[25]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[26]
            , (AppBarLayout) bindings[14]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[17]
            , (XBanner) bindings[16]
            , (Toolbar) bindings[18]
            , (CheckBox) bindings[5]
            , (NameStyleTextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            );
        // Each bound view's tag is cleared after the view has been collected, as are the tags of
        // the views assigned below; setRootTag then attaches this binding to the root view.
        this.friendView.setTag(null);
        this.rootLayout.setTag(null);
        // Fields that only this class declares can be assigned only after super returns, so they
        // are read from the same bindings array here.
        this.ivAddImage = (ImageView) bindings[1];
        this.ivAddImage.setTag(null);
        this.tvEarning = (TextView) bindings[10];
        this.tvEarning.setTag(null);
        this.tvSign = (TextView) bindings[11];
        this.tvSign.setTag(null);
        this.tvSendMsg = (TextView) bindings[12];
        this.tvSendMsg.setTag(null);
        this.ivBack = (ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.ivMore = (ImageView) bindings[4];
        this.ivMore.setTag(null);
        this.tvOccupation = (TextView) bindings[6];
        this.tvOccupation.setTag(null);
        this.tvOnline = (TextView) bindings[7];
        this.tvOnline.setTag(null);
        this.tvAddress = (TextView) bindings[8];
        this.tvAddress.setTag(null);
        this.tvHeight = (TextView) bindings[9];
        this.tvHeight.setTag(null);
        this.genderCheckBox.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view; it also replaces
        // the all-ones initial value of mDirtyFlags with bit 14 alone.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 16384 is 0x4000, bit 14; every mask in executeBindings includes it, so the next
                // pass re-reads all LiveData and rewrites every bound view.
                mDirtyFlags = 16384L;
        }
        // requestRebind schedules a binding pass rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked; it stays non-zero after any setter or
            // observer call until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for the view-model variable, the same id sent by
        // notifyPropertyChanged in setViewModel; any other id changes nothing and returns false.
        if (3 == variableId) {
            setViewModel((NearbyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(NearbyViewModel ViewModel) {
        // The field is written before the dirty bit is set so the rebind reads the new model; null
        // is accepted, and it makes executeBindings unregister every LiveData, clear all five
        // click listeners, show null text and set visibility 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is bit 13, which is part of every mask in executeBindings, so swapping the
            // model re-reads all thirteen LiveData and repoints the listeners.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies callbacks on this binding that variable 3 changed; super.requestRebind then
        // schedules the pass that applies it.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits. localFieldId is the slot number given to
        // updateLiveDataRegistration in executeBindings, so the cases here must match those calls.
        // Returning true makes the caller request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowNoSend((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOnline((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowTitle((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSign((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsMan((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEarning((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelOccupation((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAddress((MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowNoFriend((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowOccupation((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelAge((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelHeight((MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsAddImage((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the single bit whose index equals its slot (slot 0 sets 0x1, slot 12
     * sets 0x1000) and reacts only when fieldId is 0, the id a LiveData change arrives with.
     */
    private boolean onChangeViewModelIsShowNoSend(MutableLiveData<java.lang.Integer> ViewModelIsShowNoSend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnline(MutableLiveData<java.lang.CharSequence> ViewModelOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTitle(MutableLiveData<java.lang.Integer> ViewModelIsShowTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSign(MutableLiveData<java.lang.String> ViewModelSign, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMan(MutableLiveData<java.lang.Boolean> ViewModelIsMan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEarning(MutableLiveData<java.lang.String> ViewModelEarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOccupation(MutableLiveData<java.lang.String> ViewModelOccupation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoFriend(MutableLiveData<java.lang.Integer> ViewModelIsShowNoFriend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowOccupation(MutableLiveData<java.lang.Integer> ViewModelIsShowOccupation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAge(MutableLiveData<java.lang.String> ViewModelAge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeight(MutableLiveData<java.lang.String> ViewModelHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, which is why the isAddImage read and the ivAddImage visibility
     * write use 0x7000 rather than the 0x6xxx pattern the other slots use.
     */
    private boolean onChangeViewModelIsAddImage(MutableLiveData<java.lang.Integer> ViewModelIsAddImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step, so a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every access in this pass uses the same model even if setViewModel runs
        // meanwhile; that call's bit 13 then causes a later pass.
        NearbyViewModel viewModel = mViewModel;
        // These defaults apply when the model or its LiveData is null. Ints default to 0, which
        // setVisibility treats as VISIBLE, text defaults to null and the check state to false.
        int viewModelIsShowNoSendInt = 0;
        java.lang.CharSequence viewModelOnlineGetValue = null;
        NearbyAddImageClickListener addImageClickListener = null;
        NearbyAddFriendClickListener addFriendClickListener = null;
        NearbySendMsgClickListener sendMsgClickListener = null;
        NearbyBackClickListener backClickListener = null;
        NearbyMoreClickListener moreClickListener = null;
        int viewModelIsShowTitleInt = 0;
        java.lang.CharSequence viewModelSignGetValue = null;
        boolean viewModelIsManGet = false;
        java.lang.CharSequence viewModelEarningGetValue = null;
        java.lang.CharSequence viewModelOccupationGetValue = null;
        java.lang.CharSequence viewModelAddressGetValue = null;
        int viewModelIsShowNoFriendInt = 0;
        int viewModelIsShowOccupationInt = 0;
        java.lang.CharSequence viewModelAgeGetValue = null;
        java.lang.CharSequence viewModelHeightGetValue = null;
        int viewModelIsAddImageInt = 0;

        // 0x7fff covers bits 0 to 14; with none set, no LiveData is read, and every setter below
        // is skipped too because each one tests a subset of these bits.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each block tests its own slot bit plus 0x6000 (bits 13 and 14). For example, a new
            // sign value sets 0x8, so only the 0x6008 read runs; it re-registers slot 3, and later
            // only tvSign is rewritten.
            if ((dirtyFlags & 0x6001L) != 0) {
                    // read viewModel != null ? viewModel.isShowNoSend() : null
                    LiveData viewModelIsShowNoSend = ((viewModel != null) ? viewModel.isShowNoSend() : null);

                    // Registering on every pass moves the observer for slot 0 to whatever LiveData
                    // the current model returns, and a null argument drops the old registration.
                    updateLiveDataRegistration(0, viewModelIsShowNoSend);
                    // safeUnbox turns a missing Integer into 0, so a LiveData holding null, or no
                    // model at all, yields visibility 0, which is View.VISIBLE.
                    viewModelIsShowNoSendInt = ViewDataBinding.safeUnbox((viewModelIsShowNoSend != null) ? (java.lang.Integer) viewModelIsShowNoSend.getValue() : null);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    // read viewModel != null ? viewModel.getOnline() : null
                    LiveData viewModelOnline = ((viewModel != null) ? viewModel.getOnline() : null);

                    updateLiveDataRegistration(1, viewModelOnline);
                    viewModelOnlineGetValue = (viewModelOnline != null) ? (java.lang.CharSequence) viewModelOnline.getValue() : null;
            }
            // Requires bit 13 or 14 and a non-null model; with a null model the five listener
            // locals stay null, and the setters below remove the click handlers.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                    // listeners are reused and pointed at the current view model
                    addImageClickListener = mAddImageClickListener;
                    if (addImageClickListener == null) {
                        addImageClickListener = new NearbyAddImageClickListener();
                        mAddImageClickListener = addImageClickListener;
                    }
                    addImageClickListener.value = viewModel;
                    addFriendClickListener = mAddFriendClickListener;
                    if (addFriendClickListener == null) {
                        addFriendClickListener = new NearbyAddFriendClickListener();
                        mAddFriendClickListener = addFriendClickListener;
                    }
                    // This listener holds its target in a field named viewModel, while the other
                    // four use value.
                    addFriendClickListener.viewModel = viewModel;
                    sendMsgClickListener = mSendMsgClickListener;
                    if (sendMsgClickListener == null) {
                        sendMsgClickListener = new NearbySendMsgClickListener();
                        mSendMsgClickListener = sendMsgClickListener;
                    }
                    sendMsgClickListener.value = viewModel;
                    backClickListener = mBackClickListener;
                    if (backClickListener == null) {
                        backClickListener = new NearbyBackClickListener();
                        mBackClickListener = backClickListener;
                    }
                    backClickListener.value = viewModel;
                    moreClickListener = mMoreClickListener;
                    if (moreClickListener == null) {
                        moreClickListener = new NearbyMoreClickListener();
                        mMoreClickListener = moreClickListener;
                    }
                    moreClickListener.value = viewModel;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    // read viewModel != null ? viewModel.isShowTitle() : null
                    LiveData viewModelIsShowTitle = ((viewModel != null) ? viewModel.isShowTitle() : null);

                    updateLiveDataRegistration(2, viewModelIsShowTitle);
                    viewModelIsShowTitleInt = ViewDataBinding.safeUnbox((viewModelIsShowTitle != null) ? (java.lang.Integer) viewModelIsShowTitle.getValue() : null);
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    // read viewModel != null ? viewModel.getSign() : null
                    LiveData viewModelSign = ((viewModel != null) ? viewModel.getSign() : null);

                    updateLiveDataRegistration(3, viewModelSign);
                    viewModelSignGetValue = (viewModelSign != null) ? (java.lang.CharSequence) viewModelSign.getValue() : null;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    // read viewModel != null ? viewModel.isMan() : null
                    LiveData viewModelIsMan = ((viewModel != null) ? viewModel.isMan() : null);

                    updateLiveDataRegistration(4, viewModelIsMan);
                    // safeUnbox maps a null Boolean to false, so genderCheckBox is unchecked when
                    // isMan has no value.
                    viewModelIsManGet = ViewDataBinding.safeUnbox((viewModelIsMan != null) ? (java.lang.Boolean) viewModelIsMan.getValue() : null);
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                    // read viewModel != null ? viewModel.getEarning() : null
                    LiveData viewModelEarning = ((viewModel != null) ? viewModel.getEarning() : null);

                    updateLiveDataRegistration(5, viewModelEarning);
                    viewModelEarningGetValue = (viewModelEarning != null) ? (java.lang.CharSequence) viewModelEarning.getValue() : null;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    // read viewModel != null ? viewModel.getOccupation() : null
                    LiveData viewModelOccupation = ((viewModel != null) ? viewModel.getOccupation() : null);

                    updateLiveDataRegistration(6, viewModelOccupation);
                    viewModelOccupationGetValue = (viewModelOccupation != null) ? (java.lang.CharSequence) viewModelOccupation.getValue() : null;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    // read viewModel != null ? viewModel.getAddress() : null
                    LiveData viewModelAddress = ((viewModel != null) ? viewModel.getAddress() : null);

                    updateLiveDataRegistration(7, viewModelAddress);
                    viewModelAddressGetValue = (viewModelAddress != null) ? (java.lang.CharSequence) viewModelAddress.getValue() : null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                    // read viewModel != null ? viewModel.isShowNoFriend() : null
                    LiveData viewModelIsShowNoFriend = ((viewModel != null) ? viewModel.isShowNoFriend() : null);

                    updateLiveDataRegistration(8, viewModelIsShowNoFriend);
                    viewModelIsShowNoFriendInt = ViewDataBinding.safeUnbox((viewModelIsShowNoFriend != null) ? (java.lang.Integer) viewModelIsShowNoFriend.getValue() : null);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    // read viewModel != null ? viewModel.isShowOccupation() : null
                    LiveData viewModelIsShowOccupation = ((viewModel != null) ? viewModel.isShowOccupation() : null);

                    updateLiveDataRegistration(9, viewModelIsShowOccupation);
                    viewModelIsShowOccupationInt = ViewDataBinding.safeUnbox((viewModelIsShowOccupation != null) ? (java.lang.Integer) viewModelIsShowOccupation.getValue() : null);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    // read viewModel != null ? viewModel.getAge() : null
                    LiveData viewModelAge = ((viewModel != null) ? viewModel.getAge() : null);

                    updateLiveDataRegistration(10, viewModelAge);
                    viewModelAgeGetValue = (viewModelAge != null) ? (java.lang.CharSequence) viewModelAge.getValue() : null;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    // read viewModel != null ? viewModel.getHeight() : null
                    LiveData viewModelHeight = ((viewModel != null) ? viewModel.getHeight() : null);

                    updateLiveDataRegistration(11, viewModelHeight);
                    viewModelHeightGetValue = (viewModelHeight != null) ? (java.lang.CharSequence) viewModelHeight.getValue() : null;
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                    // read viewModel != null ? viewModel.isAddImage() : null
                    LiveData viewModelIsAddImage = ((viewModel != null) ? viewModel.isAddImage() : null);

                    updateLiveDataRegistration(12, viewModelIsAddImage);
                    viewModelIsAddImageInt = ViewDataBinding.safeUnbox((viewModelIsAddImage != null) ? (java.lang.Integer) viewModelIsAddImage.getValue() : null);
            }
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // touched only when that value was recomputed in this pass.
        if ((dirtyFlags & 0x6100L) != 0) {
            this.friendView.setVisibility(viewModelIsShowNoFriendInt);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // All five click handlers are set together whenever bit 13 or 14 is set; they are set
            // to null if the model was null.
            this.friendView.setOnClickListener(addFriendClickListener);
            this.ivAddImage.setOnClickListener(addImageClickListener);
            this.tvSendMsg.setOnClickListener(sendMsgClickListener);
            this.ivBack.setOnClickListener(backClickListener);
            this.ivMore.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            this.ivAddImage.setVisibility(viewModelIsAddImageInt);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // TextViewBindingAdapter.setText writes only when the new text differs from the text
            // the view already shows, so an unchanged value causes no extra layout work.
            TextViewBindingAdapter.setText(this.tvEarning, viewModelEarningGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.tvSign, viewModelSignGetValue);
        }
        // tvSendMsg, ivMore and tvOnline all take their visibility from the single isShowNoSend
        // value.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.tvSendMsg.setVisibility(viewModelIsShowNoSendInt);
            this.ivMore.setVisibility(viewModelIsShowNoSendInt);
            this.tvOnline.setVisibility(viewModelIsShowNoSendInt);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.tvOccupation, viewModelOccupationGetValue);
        }
        // tvOccupation's text and visibility come from separate slots (bits 0x40 and 0x200), so a
        // change to one does not rewrite the other.
        if ((dirtyFlags & 0x6200L) != 0) {
            this.tvOccupation.setVisibility(viewModelIsShowOccupationInt);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextViewBindingAdapter.setText(this.tvOnline, viewModelOnlineGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindingAdapter.setText(this.tvHeight, viewModelHeightGetValue);
        }
        // genderCheckBox is a CheckBox with two bindings: isMan sets its checked state and age sets its
        // text.
        if ((dirtyFlags & 0x6010L) != 0) {
            // The adapter calls setChecked only when the state actually differs, so rebinding an
            // unchanged value does not fire the box's change listener.
            CompoundButtonBindingAdapter.setChecked(this.genderCheckBox, viewModelIsManGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextViewBindingAdapter.setText(this.genderCheckBox, viewModelAgeGetValue);
        }
        // titleTextView stays VISIBLE when isShowTitle is null, because safeUnbox returns 0.
        if ((dirtyFlags & 0x6004L) != 0) {
            this.titleTextView.setVisibility(viewModelIsShowTitleInt);
        }
    }
    // bits 0-12: the view model's LiveData fields, bit 13: the view model, bit 14: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
