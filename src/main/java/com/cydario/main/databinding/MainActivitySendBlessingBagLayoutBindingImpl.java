/*
 * Binds a BlessingBagViewModel to the send-blessing-bag layout. It keeps references to the
 * layout's views, watches twenty LiveData fields of the view model, and copies their values into
 * text, text colour, visibility, enabled state and click listeners. A LiveData change or a
 * view-model swap sets one bit in mDirtyFlags under a lock and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose mask matches. Bit 20 marks a
 * new view model and bit 21 a full rebind; every per-field mask contains both, so either one
 * rereads every value and re-registers every observer.
 */
package com.cydario.main.databinding;

import android.view.View;

import com.cydario.main.R;

import app.ui.listener.BindingChangeListener;
import app.ui.listener.BlessingBagBottomCoverClickListener;
import app.ui.listener.BlessingBagCopyPwdClickListener;
import app.ui.listener.BlessingBagCountdownClickListener;
import app.ui.listener.BlessingBagCoverClickListener;
import app.ui.listener.BlessingBagExpClickListener;
import app.ui.listener.BlessingBagRandomPwdClickListener;
import app.ui.listener.BlessingBagSelectGiveClickListener;
import app.ui.listener.BlessingBagSendClickListener;
import app.ui.listener.MultiFieldInverseBindingListener;

public class MainActivitySendBlessingBagLayoutBindingImpl extends MainActivitySendBlessingBagLayoutBinding {

    /**
     * Maps the ids of five views that are located by id rather than by layout tag to slots 21 to
     * 25 of the bindings array. The constructor casts those slots to the tab layout, the recycler
     * view and the two text views it passes to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mTabLayout, 21);
        sViewsWithIds.put(R.id.passwordRv, 22);
        sViewsWithIds.put(R.id.expLayout, 23);
        sViewsWithIds.put(R.id.tvValue, 24);
        sViewsWithIds.put(R.id.tvTotalType, 25);
    }
    // views
    public final android.widget.TextView mboundView1;
    /**
     * Like mboundView1 above, each mboundView field holds a view taken from the slot of the
     * bindings array named by its number, so mboundView10 is bindings[10]. None of these has an
     * accessor in the superclass.
     */
    public final android.widget.TextView mboundView10;
    public final android.widget.TextView mboundView11;
    /**
     * Only shown or hidden here, by coverVisibility; it gets no text and no listener.
     */
    public final android.widget.LinearLayout mboundView13;
    public final android.widget.TextView mboundView14;
    /**
     * Visibility follows coverBottomVisibility.
     */
    public final android.widget.LinearLayout mboundView15;
    /**
     * Shows coverBottomName and carries the bottom-cover click listener.
     */
    public final android.widget.TextView mboundView16;
    /**
     * Shows giveWay and carries the select-give listener.
     */
    public final android.widget.TextView mboundView17;
    /**
     * Shows countdownText and carries the countdown listener.
     */
    public final android.widget.TextView mboundView18;
    /**
     * Enabled only while isSendBlessingBag holds true, and carries the send listener. A null
     * Boolean unboxes to false, so the view is disabled until the LiveData holds true.
     */
    public final android.widget.TextView mboundView19;
    /**
     * Visibility follows isShowNumber.
     */
    public final android.widget.LinearLayout mboundView2;
    /**
     * Shows blessingDayCount.
     */
    public final android.widget.TextView mboundView20;
    /**
     * mboundView3 and mboundView5 only receive a text colour, the same colorCount colour that
     * etPassword gets.
     */
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView6;
    /**
     * mboundView7 and mboundView8 take their colour from colorExp. mboundView8 also shows expLabel
     * and carries the exp listener.
     */
    public final android.widget.TextView mboundView7;
    public final android.widget.TextView mboundView8;
    /**
     * Visibility follows passwordVisibility.
     */
    public final android.widget.RelativeLayout mboundView9;
    // listeners, created once and reused for every view model
    public BlessingBagBottomCoverClickListener mOldViewModelClickCoverLayoutAndroidViewViewOnClickListener;
    /**
     * One listener of each type is created on the first bind that has a non-null view model, then
     * cached in these fields. Later binds only repoint the cached listener's viewModel field, so
     * each view keeps the same listener instance across view-model swaps.
     */
    public BlessingBagCoverClickListener mOldViewModelNavigateCoverListAndroidViewViewOnClickListener;
    public BlessingBagExpClickListener mOldViewModelClickShareAndroidViewViewOnClickListener;
    public BlessingBagCountdownClickListener mOldViewModelGiveWayClickAndroidViewViewOnClickListener;
    public BlessingBagSelectGiveClickListener mOldViewModelSelectGiveWayClickAndroidViewViewOnClickListener;
    public BlessingBagRandomPwdClickListener mOldViewModelSetRandomPwdAndroidViewViewOnClickListener;
    public BlessingBagSendClickListener mOldViewModelSetSendPwdAndroidViewViewOnClickListener;
    public BlessingBagCopyPwdClickListener mOldViewModelSetEditPwdAndroidViewViewOnClickListener;
    // text watchers
    public final MultiFieldInverseBindingListener countTextWatcher = new MultiFieldInverseBindingListener(this, 5);
    /**
     * countTextWatcher goes on etPasswordValue and passwordTextWatcher on etPassword, both during
     * a full rebind. Each is built with this binding and a constructor number. They are final, so
     * the same object stays attached for the binding's life.
     */
    public final BindingChangeListener passwordTextWatcher = new BindingChangeListener(this, 9);
    /**
     * Bits 0 to 19 each mark one view-model LiveData as changed; bit n belongs to local field id n
     * in onFieldChange. Bit 20 (0x100000) marks a new view model and bit 21 (0x200000) a full
     * rebind. The starting value -1 has every bit set, but the constructor's invalidateAll call
     * replaces it with bit 21 alone before any pass runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 26-slot array. Slots 0 to 20 come from layout
     * tags and slots 21 to 25 from the ids in sViewsWithIds. The filled array then goes to the
     * private constructor.
     */
    public MainActivitySendBlessingBagLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    /**
     * Hands the superclass the slots it exposes as named fields: slot 12 is etPassword, slot 4 is
     * etPasswordValue, slot 0 is the root LinearLayout llContentLayout, and slots 21, 22, 25 and
     * 24 are the id-mapped views.
     */
    private MainActivitySendBlessingBagLayoutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        // Tags are cleared once the lookup is done, which leaves each view's tag free. Views in
        // slots 21 to 25 were found by id, so they are left alone.
        this.etPassword.setTag(null);
        this.etPasswordValue.setTag(null);
        this.llContentLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The root is linked to this binding before the first rebind is requested. invalidateAll
        // then sets bit 21, so the first executeBindings fills every view and attaches both text
        // watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the flags instead of OR-ing them, which drops any pending per-field bits. Nothing is
     * lost, because bit 21 appears in every mask and makes executeBindings reread every value.
     * requestRebind then schedules the pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // only the "rebind everything" bit
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. With no view model, bit 21 from the
     * constructor still counts until the first executeBindings clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, and it is routed to setBlessingBagViewModel. Any other id
     * returns false and changes nothing. A value of the wrong type fails the cast with a
     * ClassCastException. A null passes the cast and clears the view model.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBlessingBagViewModel((com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 20. The next pass then rereads all twenty LiveData
     * fields, moves the observers onto the new objects and repoints the eight click listeners.
     * notifyPropertyChanged(3) tells observers of this binding that variable 3 changed before the
     * rebind is requested.
     */
    @Override
    public final void setBlessingBagViewModel(com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel BlessingBagViewModel) {
        this.mBlessingBagViewModel = BlessingBagViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Receives the local field id (0 to 19) under which updateLiveDataRegistration registered a
     * LiveData, and routes it to the handler that sets that field's dirty bit. Unknown ids return
     * false, meaning nothing needs rebinding. The casts are unchecked, so each id must stay paired
     * with the LiveData type registered under it in executeBindings.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Example: a new colorCount value arrives as localFieldId 0 with fieldId 0. The
                // handler sets 0x1, and the next pass updates only the three views coloured by
                // colorCount.
                return onChangeBlessingBagViewModelColorCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBlessingBagViewModelColorExp((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeBlessingBagViewModelBlessingDayCount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeBlessingBagViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeBlessingBagViewModelCountdownText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeBlessingBagViewModelCoverName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeBlessingBagViewModelIsShowNumber((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeBlessingBagViewModelPwdText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeBlessingBagViewModelTip((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeBlessingBagViewModelCoverBottomVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeBlessingBagViewModelNumberPeople((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 11 :
                return onChangeBlessingBagViewModelGiveWay((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 12 :
                return onChangeBlessingBagViewModelCoverVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeBlessingBagViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 14 :
                return onChangeBlessingBagViewModelShowTip((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeBlessingBagViewModelIsShowNumberPeople((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeBlessingBagViewModelCoverBottomName((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 17 :
                return onChangeBlessingBagViewModelPasswordVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeBlessingBagViewModelIsSendBlessingBag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeBlessingBagViewModelExpLabel((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0 and sets its own bit, 1 << n for local field n. Any
     * other fieldId returns false and leaves the flags untouched. All twenty handlers below follow
     * this pattern and differ only in the bit.
     */
    private boolean onChangeBlessingBagViewModelColorCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> BlessingBagViewModelColorCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelColorExp(androidx.lifecycle.MutableLiveData<java.lang.Integer> BlessingBagViewModelColorExp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelBlessingDayCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelBlessingDayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelCountdownText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelCountdownText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelCoverName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelCoverName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelIsShowNumber(androidx.lifecycle.MutableLiveData<java.lang.Integer> BlessingBagViewModelIsShowNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelPwdText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelPwdText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelTip(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelCoverBottomVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> BlessingBagViewModelCoverBottomVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelNumberPeople(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelNumberPeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelGiveWay(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelGiveWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 12 sets 1 << 12 = 0x1000, the bit that the mboundView13 visibility masks test.
     */
    private boolean onChangeBlessingBagViewModelCoverVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> BlessingBagViewModelCoverVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelShowTip(androidx.lifecycle.MutableLiveData<java.lang.Integer> BlessingBagViewModelShowTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelIsShowNumberPeople(androidx.lifecycle.MutableLiveData<java.lang.Integer> BlessingBagViewModelIsShowNumberPeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelCoverBottomName(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelCoverBottomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlessingBagViewModelPasswordVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> BlessingBagViewModelPasswordVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 (0x40000) drives only the enabled state of mboundView19.
     */
    private boolean onChangeBlessingBagViewModelIsSendBlessingBag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BlessingBagViewModelIsSendBlessingBag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) is the highest per-field bit. Bits 20 and 21 already belong to the
     * view-model and full-rebind flags.
     */
    private boolean onChangeBlessingBagViewModelExpLabel(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> BlessingBagViewModelExpLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits inside the lock. A change that arrives while views are
     * being written sets fresh bits for the next pass instead of being wiped. All view writes
     * happen outside the lock.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false. Each read block uses the same mask as its write
        // block, so these defaults reach a view only when the view model or its LiveData is null.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> blessingBagViewModelColorCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> blessingBagViewModelColorExp = null;
        int blessingBagViewModelColorCountGetRootContextGetColorBlessingBagViewModelColorExpViewDataBindingSafeUnbox = 0;
        int blessingBagViewModelColorExpViewDataBindingSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelBlessingDayCount = null;
        int blessingBagViewModelColorCountViewDataBindingSafeUnbox = 0;
        java.lang.CharSequence blessingBagViewModelBlessingDayCountValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelCountdownText = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelCoverName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> blessingBagViewModelIsShowNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelPwdText = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelTip = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> blessingBagViewModelCoverBottomVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelNumberPeople = null;
        java.lang.CharSequence blessingBagViewModelNumberPeopleValue = null;
        java.lang.CharSequence blessingBagViewModelGiveWayValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelGiveWay = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> blessingBagViewModelCoverVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> blessingBagViewModelShowTip = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> blessingBagViewModelIsShowNumberPeople = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelCoverBottomName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> blessingBagViewModelPasswordVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> blessingBagViewModelIsSendBlessingBag = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> blessingBagViewModelExpLabel = null;
        BlessingBagBottomCoverClickListener blessingBagViewModelClickCoverLayoutAndroidViewViewOnClickListener = null;
        BlessingBagCoverClickListener blessingBagViewModelNavigateCoverListAndroidViewViewOnClickListener = null;
        BlessingBagExpClickListener blessingBagViewModelClickShareAndroidViewViewOnClickListener = null;
        BlessingBagCountdownClickListener blessingBagViewModelGiveWayClickAndroidViewViewOnClickListener = null;
        BlessingBagSelectGiveClickListener blessingBagViewModelSelectGiveWayClickAndroidViewViewOnClickListener = null;
        BlessingBagRandomPwdClickListener blessingBagViewModelSetRandomPwdAndroidViewViewOnClickListener = null;
        BlessingBagSendClickListener blessingBagViewModelSetSendPwdAndroidViewViewOnClickListener = null;
        BlessingBagCopyPwdClickListener blessingBagViewModelSetEditPwdAndroidViewViewOnClickListener = null;
        int blessingBagViewModelIsShowNumberPeopleViewDataBindingSafeUnbox = 0;
        java.lang.CharSequence blessingBagViewModelCoverNameValue = null;
        int blessingBagViewModelCoverVisibilityViewDataBindingSafeUnbox = 0;
        int blessingBagViewModelPasswordVisibilityViewDataBindingSafeUnbox = 0;
        java.lang.CharSequence blessingBagViewModelTipValue = null;
        // Reads the field once, so the whole pass works with one view model even if
        // setBlessingBagViewModel runs meanwhile.
        com.cydario.main.ui.viewmodel.chat.BlessingBagViewModel blessingBagViewModel = mBlessingBagViewModel;
        java.lang.CharSequence blessingBagViewModelCoverBottomNameValue = null;
        int blessingBagViewModelIsShowNumberViewDataBindingSafeUnbox = 0;
        java.lang.CharSequence blessingBagViewModelPwdTextValue = null;
        int blessingBagViewModelCoverBottomVisibilityViewDataBindingSafeUnbox = 0;
        int blessingBagViewModelShowTipViewDataBindingSafeUnbox = 0;
        int blessingBagViewModelColorExpViewDataBindingSafeUnboxGetRootContextGetColor = 0;
        java.lang.CharSequence blessingBagViewModelContentValue = null;
        java.lang.CharSequence blessingBagViewModelCountValue = null;
        boolean blessingBagViewModelIsSendBlessingBagViewDataBindingSafeUnbox = false;
        java.lang.CharSequence blessingBagViewModelExpLabelValue = null;
        java.lang.CharSequence blessingBagViewModelCountdownTextValue = null;

        // 0x3fffff covers bits 0 to 21. If none is set, no LiveData is read, and every write block
        // below is skipped too, because each write mask lies inside this one.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each read mask is the field's own bit plus 0x300000 (bits 20 and 21). Example: a
            // colorCount change alone gives 0x1. 0x1 & 0x300001 is nonzero, so this block runs,
            // while 0x1 & 0x300002 is zero, so colorExp is not reread.
            if ((dirtyFlags & 0x300001L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.colorCount
                        blessingBagViewModelColorCount = blessingBagViewModel.getColorCount();
                    }
                    // Observes the current colorCount under local id 0 and drops the observer on
                    // any earlier object. A null argument leaves field 0 unobserved. LiveData
                    // observed through a binding only delivers while a lifecycle owner is set on
                    // it.
                    updateLiveDataRegistration(0, blessingBagViewModelColorCount);


                    // read blessingBagViewModel.colorCount.getValue()
                    blessingBagViewModelColorCountViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(blessingBagViewModelColorCount != null ? blessingBagViewModelColorCount.getValue() : null);


                    // read androidx.core.content.ContextCompat.getColor(blessingBagViewModel.colorCount.getValue())
                    blessingBagViewModelColorCountGetRootContextGetColorBlessingBagViewModelColorExpViewDataBindingSafeUnbox = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), blessingBagViewModelColorCountViewDataBindingSafeUnbox);
                }
            // Listeners are wired only when a view model is present. Otherwise the listener locals
            // stay null, and the write block further down clears the click listeners on all eight
            // views.
            if ((dirtyFlags & 0x300000L) != 0 && blessingBagViewModel != null) {

                    // Reuses the cached bottom-cover listener or creates and caches a new one,
                    // then points it at the current view model. Clicks on mboundView16 therefore
                    // reach whichever view model was bound last. The seven blocks below do the
                    // same for their listeners.
                    blessingBagViewModelClickCoverLayoutAndroidViewViewOnClickListener = mOldViewModelClickCoverLayoutAndroidViewViewOnClickListener;
                    if (blessingBagViewModelClickCoverLayoutAndroidViewViewOnClickListener == null) {
                        // is null, create new
                        blessingBagViewModelClickCoverLayoutAndroidViewViewOnClickListener = new BlessingBagBottomCoverClickListener();
                        mOldViewModelClickCoverLayoutAndroidViewViewOnClickListener = blessingBagViewModelClickCoverLayoutAndroidViewViewOnClickListener;
                    }
                    blessingBagViewModelClickCoverLayoutAndroidViewViewOnClickListener.viewModel = blessingBagViewModel;

                    // Cover listener, attached to mboundView14.
                    blessingBagViewModelNavigateCoverListAndroidViewViewOnClickListener = mOldViewModelNavigateCoverListAndroidViewViewOnClickListener;
                    if (blessingBagViewModelNavigateCoverListAndroidViewViewOnClickListener == null) {
                        // is null, create new
                        blessingBagViewModelNavigateCoverListAndroidViewViewOnClickListener = new BlessingBagCoverClickListener();
                        mOldViewModelNavigateCoverListAndroidViewViewOnClickListener = blessingBagViewModelNavigateCoverListAndroidViewViewOnClickListener;
                    }
                    blessingBagViewModelNavigateCoverListAndroidViewViewOnClickListener.viewModel = blessingBagViewModel;

                    // Exp listener, attached to mboundView8.
                    blessingBagViewModelClickShareAndroidViewViewOnClickListener = mOldViewModelClickShareAndroidViewViewOnClickListener;
                    if (blessingBagViewModelClickShareAndroidViewViewOnClickListener == null) {
                        // is null, create new
                        blessingBagViewModelClickShareAndroidViewViewOnClickListener = new BlessingBagExpClickListener();
                        mOldViewModelClickShareAndroidViewViewOnClickListener = blessingBagViewModelClickShareAndroidViewViewOnClickListener;
                    }
                    blessingBagViewModelClickShareAndroidViewViewOnClickListener.viewModel = blessingBagViewModel;

                    // Countdown listener, attached to mboundView18.
                    blessingBagViewModelGiveWayClickAndroidViewViewOnClickListener = mOldViewModelGiveWayClickAndroidViewViewOnClickListener;
                    if (blessingBagViewModelGiveWayClickAndroidViewViewOnClickListener == null) {
                        // is null, create new
                        blessingBagViewModelGiveWayClickAndroidViewViewOnClickListener = new BlessingBagCountdownClickListener();
                        mOldViewModelGiveWayClickAndroidViewViewOnClickListener = blessingBagViewModelGiveWayClickAndroidViewViewOnClickListener;
                    }
                    blessingBagViewModelGiveWayClickAndroidViewViewOnClickListener.viewModel = blessingBagViewModel;

                    // Select-give listener, attached to mboundView17.
                    blessingBagViewModelSelectGiveWayClickAndroidViewViewOnClickListener = mOldViewModelSelectGiveWayClickAndroidViewViewOnClickListener;
                    if (blessingBagViewModelSelectGiveWayClickAndroidViewViewOnClickListener == null) {
                        // is null, create new
                        blessingBagViewModelSelectGiveWayClickAndroidViewViewOnClickListener = new BlessingBagSelectGiveClickListener();
                        mOldViewModelSelectGiveWayClickAndroidViewViewOnClickListener = blessingBagViewModelSelectGiveWayClickAndroidViewViewOnClickListener;
                    }
                    blessingBagViewModelSelectGiveWayClickAndroidViewViewOnClickListener.viewModel = blessingBagViewModel;

                    // Random-password listener, attached to mboundView10.
                    blessingBagViewModelSetRandomPwdAndroidViewViewOnClickListener = mOldViewModelSetRandomPwdAndroidViewViewOnClickListener;
                    if (blessingBagViewModelSetRandomPwdAndroidViewViewOnClickListener == null) {
                        // is null, create new
                        blessingBagViewModelSetRandomPwdAndroidViewViewOnClickListener = new BlessingBagRandomPwdClickListener();
                        mOldViewModelSetRandomPwdAndroidViewViewOnClickListener = blessingBagViewModelSetRandomPwdAndroidViewViewOnClickListener;
                    }
                    blessingBagViewModelSetRandomPwdAndroidViewViewOnClickListener.viewModel = blessingBagViewModel;

                    // Send listener, attached to mboundView19.
                    blessingBagViewModelSetSendPwdAndroidViewViewOnClickListener = mOldViewModelSetSendPwdAndroidViewViewOnClickListener;
                    if (blessingBagViewModelSetSendPwdAndroidViewViewOnClickListener == null) {
                        // is null, create new
                        blessingBagViewModelSetSendPwdAndroidViewViewOnClickListener = new BlessingBagSendClickListener();
                        mOldViewModelSetSendPwdAndroidViewViewOnClickListener = blessingBagViewModelSetSendPwdAndroidViewViewOnClickListener;
                    }
                    blessingBagViewModelSetSendPwdAndroidViewViewOnClickListener.viewModel = blessingBagViewModel;

                    // Copy-password listener, attached to mboundView11.
                    blessingBagViewModelSetEditPwdAndroidViewViewOnClickListener = mOldViewModelSetEditPwdAndroidViewViewOnClickListener;
                    if (blessingBagViewModelSetEditPwdAndroidViewViewOnClickListener == null) {
                        // is null, create new
                        blessingBagViewModelSetEditPwdAndroidViewViewOnClickListener = new BlessingBagCopyPwdClickListener();
                        mOldViewModelSetEditPwdAndroidViewViewOnClickListener = blessingBagViewModelSetEditPwdAndroidViewViewOnClickListener;
                    }
                    blessingBagViewModelSetEditPwdAndroidViewViewOnClickListener.viewModel = blessingBagViewModel;
                }
            // Same pattern for colorExp under local id 1. The resolved colour goes to mboundView7
            // and mboundView8.
            if ((dirtyFlags & 0x300002L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.colorExp
                        blessingBagViewModelColorExp = blessingBagViewModel.getColorExp();
                    }
                    updateLiveDataRegistration(1, blessingBagViewModelColorExp);


                    // read blessingBagViewModel.colorExp.getValue()
                    blessingBagViewModelColorExpViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(blessingBagViewModelColorExp != null ? blessingBagViewModelColorExp.getValue() : null);


                    // read androidx.core.content.ContextCompat.getColor(blessingBagViewModel.colorExp.getValue())
                    blessingBagViewModelColorExpViewDataBindingSafeUnboxGetRootContextGetColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), blessingBagViewModelColorExpViewDataBindingSafeUnbox);
                }
            // CharSequence fields need no unboxing. If either the LiveData or its value is null,
            // the view gets null text.
            if ((dirtyFlags & 0x300004L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.blessingDayCount
                        blessingBagViewModelBlessingDayCount = blessingBagViewModel.getBlessingDayCount();
                    }
                    updateLiveDataRegistration(2, blessingBagViewModelBlessingDayCount);


                    if (blessingBagViewModelBlessingDayCount != null) {
                        // read blessingBagViewModel.blessingDayCount.getValue()
                        blessingBagViewModelBlessingDayCountValue = blessingBagViewModelBlessingDayCount.getValue();
                    }
                }
            // count is registered under id 3, and its value becomes etPassword's text.
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.count
                        blessingBagViewModelCount = blessingBagViewModel.getCount();
                    }
                    updateLiveDataRegistration(3, blessingBagViewModelCount);


                    if (blessingBagViewModelCount != null) {
                        // read blessingBagViewModel.count.getValue()
                        blessingBagViewModelCountValue = blessingBagViewModelCount.getValue();
                    }
                }
            // countdownText (id 4) feeds mboundView18.
            if ((dirtyFlags & 0x300010L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.countdownText
                        blessingBagViewModelCountdownText = blessingBagViewModel.getCountdownText();
                    }
                    updateLiveDataRegistration(4, blessingBagViewModelCountdownText);


                    if (blessingBagViewModelCountdownText != null) {
                        // read blessingBagViewModel.countdownText.getValue()
                        blessingBagViewModelCountdownTextValue = blessingBagViewModelCountdownText.getValue();
                    }
                }
            // coverName (id 5) feeds mboundView14.
            if ((dirtyFlags & 0x300020L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.coverName
                        blessingBagViewModelCoverName = blessingBagViewModel.getCoverName();
                    }
                    updateLiveDataRegistration(5, blessingBagViewModelCoverName);


                    if (blessingBagViewModelCoverName != null) {
                        // read blessingBagViewModel.coverName.getValue()
                        blessingBagViewModelCoverNameValue = blessingBagViewModelCoverName.getValue();
                    }
                }
            // The Integer goes straight into setVisibility, so it must hold VISIBLE, INVISIBLE or
            // GONE. A null becomes 0, which equals View.VISIBLE, so mboundView2 shows until a
            // value is set.
            if ((dirtyFlags & 0x300040L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.isShowNumber
                        blessingBagViewModelIsShowNumber = blessingBagViewModel.isShowNumber();
                    }
                    updateLiveDataRegistration(6, blessingBagViewModelIsShowNumber);


                    // read blessingBagViewModel.isShowNumber.getValue()
                    blessingBagViewModelIsShowNumberViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(blessingBagViewModelIsShowNumber != null ? blessingBagViewModelIsShowNumber.getValue() : null);
                }
            // pwdText (id 7) becomes mboundView10's text.
            if ((dirtyFlags & 0x300080L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.pwdText
                        blessingBagViewModelPwdText = blessingBagViewModel.getPwdText();
                    }
                    updateLiveDataRegistration(7, blessingBagViewModelPwdText);


                    if (blessingBagViewModelPwdText != null) {
                        // read blessingBagViewModel.pwdText.getValue()
                        blessingBagViewModelPwdTextValue = blessingBagViewModelPwdText.getValue();
                    }
                }
            // tip (id 8) becomes mboundView1's text.
            if ((dirtyFlags & 0x300100L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.tip
                        blessingBagViewModelTip = blessingBagViewModel.getTip();
                    }
                    updateLiveDataRegistration(8, blessingBagViewModelTip);


                    if (blessingBagViewModelTip != null) {
                        // read blessingBagViewModel.tip.getValue()
                        blessingBagViewModelTipValue = blessingBagViewModelTip.getValue();
                    }
                }
            // coverBottomVisibility (id 9) is passed to mboundView15.setVisibility; null means
            // visible.
            if ((dirtyFlags & 0x300200L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.coverBottomVisibility
                        blessingBagViewModelCoverBottomVisibility = blessingBagViewModel.getCoverBottomVisibility();
                    }
                    updateLiveDataRegistration(9, blessingBagViewModelCoverBottomVisibility);


                    // read blessingBagViewModel.coverBottomVisibility.getValue()
                    blessingBagViewModelCoverBottomVisibilityViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(blessingBagViewModelCoverBottomVisibility != null ? blessingBagViewModelCoverBottomVisibility.getValue() : null);
                }
            // numberPeople (id 10) becomes mboundView6's text.
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.numberPeople
                        blessingBagViewModelNumberPeople = blessingBagViewModel.getNumberPeople();
                    }
                    updateLiveDataRegistration(10, blessingBagViewModelNumberPeople);


                    if (blessingBagViewModelNumberPeople != null) {
                        // read blessingBagViewModel.numberPeople.getValue()
                        blessingBagViewModelNumberPeopleValue = blessingBagViewModelNumberPeople.getValue();
                    }
                }
            // giveWay (id 11) becomes mboundView17's text.
            if ((dirtyFlags & 0x300800L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.giveWay
                        blessingBagViewModelGiveWay = blessingBagViewModel.getGiveWay();
                    }
                    updateLiveDataRegistration(11, blessingBagViewModelGiveWay);


                    if (blessingBagViewModelGiveWay != null) {
                        // read blessingBagViewModel.giveWay.getValue()
                        blessingBagViewModelGiveWayValue = blessingBagViewModelGiveWay.getValue();
                    }
                }
            // coverVisibility (id 12) controls mboundView13; null means visible.
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.coverVisibility
                        blessingBagViewModelCoverVisibility = blessingBagViewModel.getCoverVisibility();
                    }
                    updateLiveDataRegistration(12, blessingBagViewModelCoverVisibility);


                    // read blessingBagViewModel.coverVisibility.getValue()
                    blessingBagViewModelCoverVisibilityViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(blessingBagViewModelCoverVisibility != null ? blessingBagViewModelCoverVisibility.getValue() : null);
                }
            // content (id 13) becomes etPasswordValue's text.
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.content
                        blessingBagViewModelContent = blessingBagViewModel.getContent();
                    }
                    updateLiveDataRegistration(13, blessingBagViewModelContent);


                    if (blessingBagViewModelContent != null) {
                        // read blessingBagViewModel.content.getValue()
                        blessingBagViewModelContentValue = blessingBagViewModelContent.getValue();
                    }
                }
            // showTip (id 14) controls mboundView1's visibility.
            if ((dirtyFlags & 0x304000L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.showTip
                        blessingBagViewModelShowTip = blessingBagViewModel.getShowTip();
                    }
                    updateLiveDataRegistration(14, blessingBagViewModelShowTip);


                    // read blessingBagViewModel.showTip.getValue()
                    blessingBagViewModelShowTipViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(blessingBagViewModelShowTip != null ? blessingBagViewModelShowTip.getValue() : null);
                }
            // isShowNumberPeople (id 15) controls mboundView6's visibility.
            if ((dirtyFlags & 0x308000L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.isShowNumberPeople
                        blessingBagViewModelIsShowNumberPeople = blessingBagViewModel.isShowNumberPeople();
                    }
                    updateLiveDataRegistration(15, blessingBagViewModelIsShowNumberPeople);


                    // read blessingBagViewModel.isShowNumberPeople.getValue()
                    blessingBagViewModelIsShowNumberPeopleViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(blessingBagViewModelIsShowNumberPeople != null ? blessingBagViewModelIsShowNumberPeople.getValue() : null);
                }
            // coverBottomName (id 16) becomes mboundView16's text.
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.coverBottomName
                        blessingBagViewModelCoverBottomName = blessingBagViewModel.getCoverBottomName();
                    }
                    updateLiveDataRegistration(16, blessingBagViewModelCoverBottomName);


                    if (blessingBagViewModelCoverBottomName != null) {
                        // read blessingBagViewModel.coverBottomName.getValue()
                        blessingBagViewModelCoverBottomNameValue = blessingBagViewModelCoverBottomName.getValue();
                    }
                }
            // passwordVisibility (id 17) controls mboundView9; null means visible.
            if ((dirtyFlags & 0x320000L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.passwordVisibility
                        blessingBagViewModelPasswordVisibility = blessingBagViewModel.getPasswordVisibility();
                    }
                    updateLiveDataRegistration(17, blessingBagViewModelPasswordVisibility);


                    // read blessingBagViewModel.passwordVisibility.getValue()
                    blessingBagViewModelPasswordVisibilityViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(blessingBagViewModelPasswordVisibility != null ? blessingBagViewModelPasswordVisibility.getValue() : null);
                }
            // The Boolean unboxes to false when it is missing, which disables mboundView19.
            if ((dirtyFlags & 0x340000L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.isSendBlessingBag
                        blessingBagViewModelIsSendBlessingBag = blessingBagViewModel.isSendBlessingBag();
                    }
                    updateLiveDataRegistration(18, blessingBagViewModelIsSendBlessingBag);


                    // read blessingBagViewModel.isSendBlessingBag.getValue()
                    blessingBagViewModelIsSendBlessingBagViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(blessingBagViewModelIsSendBlessingBag != null ? blessingBagViewModelIsSendBlessingBag.getValue() : null);
                }
            // expLabel (id 19) becomes mboundView8's text.
            if ((dirtyFlags & 0x380000L) != 0) {

                    if (blessingBagViewModel != null) {
                        // read blessingBagViewModel.expLabel
                        blessingBagViewModelExpLabel = blessingBagViewModel.getExpLabel();
                    }
                    updateLiveDataRegistration(19, blessingBagViewModelExpLabel);


                    if (blessingBagViewModelExpLabel != null) {
                        // read blessingBagViewModel.expLabel.getValue()
                        blessingBagViewModelExpLabelValue = blessingBagViewModelExpLabel.getValue();
                    }
                }
        }
        // Write phase. Each block tests the same mask as the read block that filled its value, so
        // a view is touched only when its source was reread.
        if ((dirtyFlags & 0x302000L) != 0) {

            // On the first full pass this text is set before the watcher below is attached, so the
            // initial value does not reach countTextWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPasswordValue, blessingBagViewModelContentValue);
        }
        // Only a full rebind (bit 21) attaches the watchers; a view-model swap alone (bit 20)
        // leaves them in place. The three callback arguments are null, and each object goes in the
        // last slot, the listener the adapter notifies when the text changes.
        if ((dirtyFlags & 0x200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPasswordValue, null, null, null, countTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordTextWatcher);
        }
        // etPassword shows count, while etPasswordValue above shows content.
        if ((dirtyFlags & 0x300008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, blessingBagViewModelCountValue);
        }
        // One colour resolved from colorCount is applied to three views.
        if ((dirtyFlags & 0x300001L) != 0) {

            this.etPassword.setTextColor(blessingBagViewModelColorCountGetRootContextGetColorBlessingBagViewModelColorExpViewDataBindingSafeUnbox);
            this.mboundView3.setTextColor(blessingBagViewModelColorCountGetRootContextGetColorBlessingBagViewModelColorExpViewDataBindingSafeUnbox);
            this.mboundView5.setTextColor(blessingBagViewModelColorCountGetRootContextGetColorBlessingBagViewModelColorExpViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            // mboundView1's text (tip) and visibility (showTip) come from separate LiveData, so
            // each is refreshed on its own bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, blessingBagViewModelTipValue);
        }
        if ((dirtyFlags & 0x304000L) != 0) {

            this.mboundView1.setVisibility(blessingBagViewModelShowTipViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, blessingBagViewModelPwdTextValue);
        }
        // With a null view model, all eight listener locals are null here, so this clears the
        // click listeners instead of leaving stale ones.
        if ((dirtyFlags & 0x300000L) != 0) {

            this.mboundView10.setOnClickListener(blessingBagViewModelSetRandomPwdAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(blessingBagViewModelSetEditPwdAndroidViewViewOnClickListener);
            this.mboundView14.setOnClickListener(blessingBagViewModelNavigateCoverListAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(blessingBagViewModelClickCoverLayoutAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(blessingBagViewModelSelectGiveWayClickAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(blessingBagViewModelGiveWayClickAndroidViewViewOnClickListener);
            this.mboundView19.setOnClickListener(blessingBagViewModelSetSendPwdAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(blessingBagViewModelClickShareAndroidViewViewOnClickListener);
        }
        // A LinearLayout, so only its visibility is bound.
        if ((dirtyFlags & 0x301000L) != 0) {

            this.mboundView13.setVisibility(blessingBagViewModelCoverVisibilityViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, blessingBagViewModelCoverNameValue);
        }
        if ((dirtyFlags & 0x300200L) != 0) {

            this.mboundView15.setVisibility(blessingBagViewModelCoverBottomVisibilityViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, blessingBagViewModelCoverBottomNameValue);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, blessingBagViewModelGiveWayValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, blessingBagViewModelCountdownTextValue);
        }
        // Only the enabled state changes here; the click listener for mboundView19 is set in the
        // listener block above.
        if ((dirtyFlags & 0x340000L) != 0) {

            this.mboundView19.setEnabled(blessingBagViewModelIsSendBlessingBagViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x300040L) != 0) {

            this.mboundView2.setVisibility(blessingBagViewModelIsShowNumberViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x300004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, blessingBagViewModelBlessingDayCountValue);
        }
        // mboundView6 takes its visibility and its text from two different LiveData fields.
        if ((dirtyFlags & 0x308000L) != 0) {

            this.mboundView6.setVisibility(blessingBagViewModelIsShowNumberPeopleViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, blessingBagViewModelNumberPeopleValue);
        }
        // mboundView8 also gets the exp listener above and the expLabel text just below.
        if ((dirtyFlags & 0x300002L) != 0) {

            this.mboundView7.setTextColor(blessingBagViewModelColorExpViewDataBindingSafeUnboxGetRootContextGetColor);
            this.mboundView8.setTextColor(blessingBagViewModelColorExpViewDataBindingSafeUnboxGetRootContextGetColor);
        }
        if ((dirtyFlags & 0x380000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, blessingBagViewModelExpLabelValue);
        }
        // The RelativeLayout mboundView9 is only shown or hidden; none of its children is bound in
        // this class.
        if ((dirtyFlags & 0x320000L) != 0) {

            this.mboundView9.setVisibility(blessingBagViewModelPasswordVisibilityViewDataBindingSafeUnbox);
        }
    }
}
