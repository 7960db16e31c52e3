/*
 * Binds a VipViewModel's seventeen LiveData values onto a VIP center screen: the visibility of
 * several view groups, a progress bar, two texts, the checked state of eight switches and one
 * checkbox, and click listeners on thirteen views. Model changes and setViewModel set bits in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes and clears
 * those bits in one step, re-reads and re-observes only the LiveData whose bits are set, and
 * pushes the values to the views. Bit 17 marks a new view model and bit 18 a full invalidation.
 * Every update mask contains both bits, so either one refreshes everything, and only bit 18
 * attaches the switches' two-way change listeners. The constructor locates the views through
 * mapBindings and sViewsWithIds, then calls invalidateAll so that the first pass is a full one.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.VipViewModel;

import listeners.BlackButtonClickListener;
import listeners.BlackSvipOptionClickListener;
import listeners.BlackSvipTextClickListener;
import listeners.ListFooterClickListener;
import listeners.NoVipLayoutClickListener;
import listeners.NoVipTextClickListener;
import listeners.OpenTextClickListener;
import listeners.OptionTextClickListener;
import listeners.SvipRowClickListener;
import listeners.SvipTextClickListener;
import listeners.TopFrameClickListener;
import listeners.TopLayoutClickListener;
import ui.listeners.VipOnlineSwitchBindingListener;
import ui.listeners.VipSwitchBindingListener;

public class FragmentVipCenterLayoutBindingImpl extends FragmentVipCenterLayoutBinding  {

    /**
     * Maps layout view ids to their slots in the bindings array that mapBindings fills. These
     * views are found by id and take slots 44 to 62, after the slots 0 to 43 that the constructor
     * also reads. The private constructor casts slots by these same numbers, so a renumbered entry
     * here must be renumbered there too.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 44);
        sViewsWithIds.put(R.id.iv_title_back, 45);
        sViewsWithIds.put(R.id.tv_title_name, 46);
        sViewsWithIds.put(R.id.tv_title_right, 47);
        sViewsWithIds.put(R.id.ivGuoqi, 48);
        sViewsWithIds.put(R.id.ivHeader, 49);
        sViewsWithIds.put(R.id.tvUserName, 50);
        sViewsWithIds.put(R.id.accountLayout, 51);
        sViewsWithIds.put(R.id.tvAccount, 52);
        sViewsWithIds.put(R.id.ivLiangDef, 53);
        sViewsWithIds.put(R.id.ivVipDef, 54);
        sViewsWithIds.put(R.id.ivSvipDef, 55);
        sViewsWithIds.put(R.id.llLevel, 56);
        sViewsWithIds.put(R.id.tvLevel, 57);
        sViewsWithIds.put(R.id.mLevelRcv, 58);
        sViewsWithIds.put(R.id.tvExpireTime, 59);
        sViewsWithIds.put(R.id.tvTime, 60);
        sViewsWithIds.put(R.id.tvColorName, 61);
        sViewsWithIds.put(R.id.privilegeRv, 62);
    }
    // views
    public final LinearLayout mboundView10;
    /**
     * Each mboundViewN holds the view in slot N of the bindings array. Switches 11, 12, 13, 16,
     * 18, 21, 24 and 27 get their checked state from the view model and report user changes
     * through the matching mboundViewNCheckedAttrChanged field below.
     */
    public final Switch mboundView11;
    public final Switch mboundView12;
    public final Switch mboundView13;
    public final View mboundView14;
    public final LinearLayout mboundView15;
    public final Switch mboundView16;
    public final View mboundView17;
    public final Switch mboundView18;
    public final View mboundView19;
    public final LinearLayout mboundView20;
    public final Switch mboundView21;
    public final View mboundView22;
    public final LinearLayout mboundView23;
    public final Switch mboundView24;
    public final View mboundView25;
    public final LinearLayout mboundView26;
    public final Switch mboundView27;
    public final View mboundView28;
    public final TextView mboundView29;
    public final View mboundView30;
    public final TextView mboundView31;
    public final View mboundView32;
    public final LinearLayout mboundView33;
    public final View mboundView34;
    public final View mboundView36;
    public final TextView mboundView38;
    public final TextView mboundView40;
    public final LinearLayout mboundView8;
    public final TextView mboundView9;
    // click listeners, created on the first bind and reused afterwards
    public SvipRowClickListener svipRowClickListener;
    public TopLayoutClickListener topLayoutClickListener;
    public OptionTextClickListener optionTextClickListener;
    public SvipTextClickListener svipTextClickListener;
    public BlackButtonClickListener blackButtonClickListener;
    public ListFooterClickListener listFooterClickListener;
    public NoVipLayoutClickListener noVipLayoutClickListener;
    public BlackSvipTextClickListener blackSvipTextClickListener;
    public NoVipTextClickListener noVipTextClickListener;
    public BlackSvipOptionClickListener blackSvipOptionClickListener;
    public TopFrameClickListener topFrameClickListener;
    public OpenTextClickListener openTextClickListener;
    // two-way binding listeners for the switches' checked state
    public final VipSwitchBindingListener mboundView11CheckedAttrChanged = new VipSwitchBindingListener(this, 0);
    public final VipOnlineSwitchBindingListener mboundView12CheckedAttrChanged = new VipOnlineSwitchBindingListener(this, 0);
    public final VipSwitchBindingListener mboundView13CheckedAttrChanged = new VipSwitchBindingListener(this, 1);
    public final VipOnlineSwitchBindingListener mboundView16CheckedAttrChanged = new VipOnlineSwitchBindingListener(this, 1);
    public final VipSwitchBindingListener mboundView18CheckedAttrChanged = new VipSwitchBindingListener(this, 2);
    public final VipOnlineSwitchBindingListener mboundView21CheckedAttrChanged = new VipOnlineSwitchBindingListener(this, 2);
    public final VipSwitchBindingListener mboundView24CheckedAttrChanged = new VipSwitchBindingListener(this, 3);
    public final VipOnlineSwitchBindingListener mboundView27CheckedAttrChanged = new VipOnlineSwitchBindingListener(this, 3);
    public final VipSwitchBindingListener agreementCheckBoxCheckedAttrChanged = new VipSwitchBindingListener(this, 4);

    /**
     * Builds the 63-slot bindings array (slots 0 to 62) from the inflated root. Slots 44 to 62
     * come from sViewsWithIds, and the null argument means no included layouts are resolved.
     */
    public FragmentVipCenterLayoutBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 63, null, sViewsWithIds));
    }
    /**
     * Hands the views to the superclass fields by slot and keeps the rest as mboundViewN. A slot
     * whose view type differs from its cast here throws ClassCastException at construction.
     */
    private FragmentVipCenterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[48]
            , (HeadImageView) bindings[49]
            , (ImageView) bindings[53]
            , (ImageView) bindings[55]
            , (ImageView) bindings[54]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[58]
            , (ProgressBar) bindings[7]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[62]
            , (FrameLayout) bindings[2]
            , (NameStyleTextView) bindings[52]
            , (TextView) bindings[61]
            , (TextView) bindings[37]
            , (TextView) bindings[59]
            , (TextView) bindings[6]
            , (TextView) bindings[57]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (AppCompatCheckBox) bindings[43]
            , (TextView) bindings[35]
            , (TextView) bindings[60]
            , (TextView) bindings[50]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[39]
            , (LinearLayout) bindings[5]
            );
        // Clearing the tags that mapBindings matched leaves each view's tag free for other use;
        // the views are already held in fields, so the tags are not read again.
        this.topLayout.setTag(null);
        this.progress.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Switch) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Switch) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (Switch) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (Switch) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (Switch) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (Switch) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (Switch) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (Switch) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (View) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (View) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.noVipLayout.setTag(null);
        this.topFrame.setTag(null);
        this.optionText.setTag(null);
        this.upgradeTextView.setTag(null);
        this.openTextView.setTag(null);
        this.blackButton.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.svipTextView.setTag(null);
        this.entryLayout.setTag(null);
        this.noVipList.setTag(null);
        this.vipLayout.setTag(null);
        // setRootTag links this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // Queues the first full pass. Until it runs, no LiveData is observed and no view holds
        // model values or listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 18 alone instead of OR-ing it in, and dropping other bits loses
     * nothing. Every update mask contains 0x40000: for example, 0x40000 & 0x60080 is nonzero, so
     * vipShow is re-read. Bit 18 is also the only bit that attaches the switch listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, between a change or invalidateAll and the
     * executeBindings that zeroes mDirtyFlags. The read takes the same lock as the writers.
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
     * Only variable id 3 is accepted; that is the id setViewModel also passes to
     * notifyPropertyChanged. Any other id returns false and the value is ignored. A
     * non-VipViewModel value for id 3 throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 17 is in every update mask, so the next pass re-reads and re-registers all seventeen
     * LiveData from the new model and re-points the click listeners. The switch listeners stay as
     * attached. With null, registrations are dropped and defaults are pushed: visibility 0
     * (View.VISIBLE), false checked state, null text and null click listeners.
     */
    @Override
    public final void setViewModel(com.cydario.me.ui.viewmodule.VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that variable 3 changed, before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed LiveData changes. localFieldId is the slot that
     * LiveData was given in executeBindings' updateLiveDataRegistration calls. Each handler sets
     * bit 1 << slot; for example, slot 9 (isAdFilter) sets 0x200. A true result makes the base
     * class request a rebind, and an unknown slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVieModelBlackBtnShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVieModelOpenText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVieModelIsHideOnline((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVieModelBlackSvipShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVieModelIsTeamHorn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVieModelIsLookMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVieModelIsMassMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVieModelVipShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVieModelIsAgreement((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVieModelIsAdFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVieModelIsHideAccount((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVieModelIsGiveCard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVieModelSvipShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeVieModelVipUpgradeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVieModelNoVipShow((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeVieModelVipProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeVieModelIsMassNotRejectMsg((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData change callbacks pass fieldId 0; any other id sets no bit and returns false. Bit
     * 0x1 drives only blackButton's visibility.
     */
    private boolean onChangeVieModelBlackBtnShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> VieModelBlackBtnShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only openTextView's text.
     */
    private boolean onChangeVieModelOpenText(androidx.lifecycle.MutableLiveData<java.lang.String> VieModelOpenText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only mboundView12's checked state.
     */
    private boolean onChangeVieModelIsHideOnline(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VieModelIsHideOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the visibility of six views, two of them clickable (mboundView29 and
     * mboundView31).
     */
    private boolean onChangeVieModelBlackSvipShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> VieModelBlackSvipShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives mboundView18's checked state.
     */
    private boolean onChangeVieModelIsTeamHorn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VieModelIsTeamHorn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives mboundView16's checked state.
     */
    private boolean onChangeVieModelIsLookMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VieModelIsLookMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVieModelIsMassMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VieModelIsMassMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the visibility of mboundView10 and vipLayout.
     */
    private boolean onChangeVieModelVipShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> VieModelVipShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives agreementCheckBox's checked state.
     */
    private boolean onChangeVieModelIsAgreement(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VieModelIsAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVieModelIsAdFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VieModelIsAdFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives mboundView11's checked state.
     */
    private boolean onChangeVieModelIsHideAccount(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VieModelIsHideAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVieModelIsGiveCard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VieModelIsGiveCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the visibility of twelve views, including svipTextView and the clickable
     * mboundView33.
     */
    private boolean onChangeVieModelSvipShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> VieModelSvipShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVieModelVipUpgradeText(androidx.lifecycle.MutableLiveData<java.lang.String> VieModelVipUpgradeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives the visibility of mboundView38, mboundView8, noVipLayout and noVipList.
     */
    private boolean onChangeVieModelNoVipShow(androidx.lifecycle.MutableLiveData<java.lang.Integer> VieModelNoVipShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 drives only the progress bar.
     */
    private boolean onChangeVieModelVipProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> VieModelVipProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 drives mboundView24's checked state; its masks are 0x70000, the bit plus
     * 0x60000.
     */
    private boolean onChangeVieModelIsMassNotRejectMsg(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VieModelIsMassNotRejectMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking the pending bits and zeroing mDirtyFlags in one locked step means a change during the
     * pass sets a fresh bit and leads to another pass rather than being lost. Reads run first,
     * then writes guarded by the same masks. The two masks for each value must stay equal, or a
     * view would get that value's 0, false or null default.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipViewModel viewModel = mViewModel;
        // These locals stay null unless a non-null model and bit 17 or 18 are present; in that
        // case the views below get null click listeners.
        OptionTextClickListener optionTextClickListener = null;
        SvipTextClickListener svipTextClickListener = null;
        BlackButtonClickListener blackButtonClickListener = null;
        ListFooterClickListener listFooterClickListener = null;
        NoVipLayoutClickListener noVipLayoutClickListener = null;
        BlackSvipTextClickListener blackSvipTextClickListener = null;
        NoVipTextClickListener noVipTextClickListener = null;
        BlackSvipOptionClickListener blackSvipOptionClickListener = null;
        TopFrameClickListener topFrameClickListener = null;
        OpenTextClickListener openTextClickListener = null;
        SvipRowClickListener svipRowClickListener = null;
        TopLayoutClickListener topLayoutClickListener = null;
        int viewModelBlackBtnShowValue = 0;
        CharSequence viewModelOpenTextValue = null;
        boolean viewModelIsHideOnlineBoolean = false;
        int viewModelBlackSvipShowValue = 0;
        boolean viewModelIsTeamHornBoolean = false;
        boolean viewModelIsLookMsgBoolean = false;
        boolean viewModelIsMassMsgBoolean = false;
        int viewModelVipShowValue = 0;
        boolean viewModelIsAgreementBoolean = false;
        boolean viewModelIsAdFilterBoolean = false;
        boolean viewModelIsHideAccountBoolean = false;
        boolean viewModelIsGiveCardBoolean = false;
        int viewModelSvipShowValue = 0;
        CharSequence viewModelVipUpgradeTextValue = null;
        int viewModelNoVipShowValue = 0;
        int viewModelVipProgressValue = 0;
        boolean viewModelIsMassNotRejectMsgBoolean = false;

        // 0x7ffff covers bits 0 to 18, so any pending bit enters the read phase.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Listener holders are created on first need and kept in fields; each pass only swaps
            // in the current model.
            if ((dirtyFlags & 0x60000L) != 0 && viewModel != null) {
                optionTextClickListener = this.optionTextClickListener;
                if (optionTextClickListener == null) {
                    optionTextClickListener = new OptionTextClickListener();
                    this.optionTextClickListener = optionTextClickListener;
                }
                optionTextClickListener.viewModel = viewModel;
                svipTextClickListener = this.svipTextClickListener;
                if (svipTextClickListener == null) {
                    svipTextClickListener = new SvipTextClickListener();
                    this.svipTextClickListener = svipTextClickListener;
                }
                svipTextClickListener.viewModel = viewModel;
                blackButtonClickListener = this.blackButtonClickListener;
                if (blackButtonClickListener == null) {
                    blackButtonClickListener = new BlackButtonClickListener();
                    this.blackButtonClickListener = blackButtonClickListener;
                }
                blackButtonClickListener.viewModel = viewModel;
                listFooterClickListener = this.listFooterClickListener;
                if (listFooterClickListener == null) {
                    listFooterClickListener = new ListFooterClickListener();
                    this.listFooterClickListener = listFooterClickListener;
                }
                listFooterClickListener.viewModel = viewModel;
                noVipLayoutClickListener = this.noVipLayoutClickListener;
                if (noVipLayoutClickListener == null) {
                    noVipLayoutClickListener = new NoVipLayoutClickListener();
                    this.noVipLayoutClickListener = noVipLayoutClickListener;
                }
                noVipLayoutClickListener.viewModel = viewModel;
                blackSvipTextClickListener = this.blackSvipTextClickListener;
                if (blackSvipTextClickListener == null) {
                    blackSvipTextClickListener = new BlackSvipTextClickListener();
                    this.blackSvipTextClickListener = blackSvipTextClickListener;
                }
                blackSvipTextClickListener.viewModel = viewModel;
                noVipTextClickListener = this.noVipTextClickListener;
                if (noVipTextClickListener == null) {
                    noVipTextClickListener = new NoVipTextClickListener();
                    this.noVipTextClickListener = noVipTextClickListener;
                }
                noVipTextClickListener.viewModel = viewModel;
                blackSvipOptionClickListener = this.blackSvipOptionClickListener;
                if (blackSvipOptionClickListener == null) {
                    blackSvipOptionClickListener = new BlackSvipOptionClickListener();
                    this.blackSvipOptionClickListener = blackSvipOptionClickListener;
                }
                blackSvipOptionClickListener.viewModel = viewModel;
                topFrameClickListener = this.topFrameClickListener;
                if (topFrameClickListener == null) {
                    topFrameClickListener = new TopFrameClickListener();
                    this.topFrameClickListener = topFrameClickListener;
                }
                topFrameClickListener.viewModel = viewModel;
                openTextClickListener = this.openTextClickListener;
                if (openTextClickListener == null) {
                    openTextClickListener = new OpenTextClickListener();
                    this.openTextClickListener = openTextClickListener;
                }
                openTextClickListener.viewModel = viewModel;
                svipRowClickListener = this.svipRowClickListener;
                if (svipRowClickListener == null) {
                    svipRowClickListener = new SvipRowClickListener();
                    this.svipRowClickListener = svipRowClickListener;
                }
                svipRowClickListener.viewModel = viewModel;
                topLayoutClickListener = this.topLayoutClickListener;
                if (topLayoutClickListener == null) {
                    topLayoutClickListener = new TopLayoutClickListener();
                    this.topLayoutClickListener = topLayoutClickListener;
                }
                topLayoutClickListener.viewModel = viewModel;
            }
            // Each mask is the value's own bit plus 0x60000. For example, if only isAdFilter
            // changed (0x200), then 0x200 & 0x60001 is 0, so this block is skipped and
            // blackBtnShow keeps its registration.
            if ((dirtyFlags & 0x60001L) != 0) {
                    LiveData viewModelBlackBtnShow = null;
                    if (viewModel != null) {
                        // read viewModel.blackBtnShow
                        viewModelBlackBtnShow = viewModel.getBlackBtnShow();
                    }
                    // Observes this LiveData at slot 0, replacing whatever was registered there;
                    // null, when there is no model, drops the old observation. Its changes return
                    // through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, viewModelBlackBtnShow);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.blackBtnShow.getValue())
                    viewModelBlackBtnShowValue = ViewDataBinding.safeUnbox(viewModelBlackBtnShow != null ? (Integer) viewModelBlackBtnShow.getValue() : null);
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                    LiveData viewModelOpenText = null;
                    if (viewModel != null) {
                        // read viewModel.openText
                        viewModelOpenText = viewModel.getOpenText();
                    }
                    updateLiveDataRegistration(1, viewModelOpenText);

                    // openText is not unboxed: a missing LiveData or a null value leaves the text
                    // null. A value that is not a CharSequence throws at the cast.
                    if (viewModelOpenText != null) {
                        // read viewModel.openText.getValue()
                        viewModelOpenTextValue = (CharSequence) viewModelOpenText.getValue();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                    LiveData viewModelIsHideOnline = null;
                    if (viewModel != null) {
                        // read viewModel.isHideOnline
                        viewModelIsHideOnline = viewModel.isHideOnline();
                    }
                    // A null isHideOnline value unboxes to false, so the switch is shown
                    // unchecked.
                    updateLiveDataRegistration(2, viewModelIsHideOnline);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHideOnline.getValue())
                    viewModelIsHideOnlineBoolean = ViewDataBinding.safeUnbox(viewModelIsHideOnline != null ? (Boolean) viewModelIsHideOnline.getValue() : null);
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                    LiveData viewModelBlackSvipShow = null;
                    if (viewModel != null) {
                        // read viewModel.blackSvipShow
                        viewModelBlackSvipShow = viewModel.getBlackSvipShow();
                    }
                    updateLiveDataRegistration(3, viewModelBlackSvipShow);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.blackSvipShow.getValue())
                    viewModelBlackSvipShowValue = ViewDataBinding.safeUnbox(viewModelBlackSvipShow != null ? (Integer) viewModelBlackSvipShow.getValue() : null);
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                    LiveData viewModelIsTeamHorn = null;
                    if (viewModel != null) {
                        // read viewModel.isTeamHorn
                        viewModelIsTeamHorn = viewModel.isTeamHorn();
                    }
                    updateLiveDataRegistration(4, viewModelIsTeamHorn);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isTeamHorn.getValue())
                    viewModelIsTeamHornBoolean = ViewDataBinding.safeUnbox(viewModelIsTeamHorn != null ? (Boolean) viewModelIsTeamHorn.getValue() : null);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                    LiveData viewModelIsLookMsg = null;
                    if (viewModel != null) {
                        // read viewModel.isLookMsg
                        viewModelIsLookMsg = viewModel.isLookMsg();
                    }
                    updateLiveDataRegistration(5, viewModelIsLookMsg);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLookMsg.getValue())
                    viewModelIsLookMsgBoolean = ViewDataBinding.safeUnbox(viewModelIsLookMsg != null ? (Boolean) viewModelIsLookMsg.getValue() : null);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                    LiveData viewModelIsMassMsg = null;
                    if (viewModel != null) {
                        // read viewModel.isMassMsg
                        viewModelIsMassMsg = viewModel.isMassMsg();
                    }
                    updateLiveDataRegistration(6, viewModelIsMassMsg);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMassMsg.getValue())
                    viewModelIsMassMsgBoolean = ViewDataBinding.safeUnbox(viewModelIsMassMsg != null ? (Boolean) viewModelIsMassMsg.getValue() : null);
            }
            // A vipShow value of 8 (View.GONE) hides both vipLayout views at once.
            if ((dirtyFlags & 0x60080L) != 0) {
                    LiveData viewModelVipShow = null;
                    if (viewModel != null) {
                        // read viewModel.vipShow
                        viewModelVipShow = viewModel.getVipShow();
                    }
                    updateLiveDataRegistration(7, viewModelVipShow);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vipShow.getValue())
                    viewModelVipShowValue = ViewDataBinding.safeUnbox(viewModelVipShow != null ? (Integer) viewModelVipShow.getValue() : null);
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                    LiveData viewModelIsAgreement = null;
                    if (viewModel != null) {
                        // read viewModel.isAgreement
                        viewModelIsAgreement = viewModel.isAgreement();
                    }
                    updateLiveDataRegistration(8, viewModelIsAgreement);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAgreement.getValue())
                    viewModelIsAgreementBoolean = ViewDataBinding.safeUnbox(viewModelIsAgreement != null ? (Boolean) viewModelIsAgreement.getValue() : null);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                    LiveData viewModelIsAdFilter = null;
                    if (viewModel != null) {
                        // read viewModel.isAdFilter
                        viewModelIsAdFilter = viewModel.isAdFilter();
                    }
                    updateLiveDataRegistration(9, viewModelIsAdFilter);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAdFilter.getValue())
                    viewModelIsAdFilterBoolean = ViewDataBinding.safeUnbox(viewModelIsAdFilter != null ? (Boolean) viewModelIsAdFilter.getValue() : null);
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                    LiveData viewModelIsHideAccount = null;
                    if (viewModel != null) {
                        // read viewModel.isHideAccount
                        viewModelIsHideAccount = viewModel.isHideAccount();
                    }
                    updateLiveDataRegistration(10, viewModelIsHideAccount);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHideAccount.getValue())
                    viewModelIsHideAccountBoolean = ViewDataBinding.safeUnbox(viewModelIsHideAccount != null ? (Boolean) viewModelIsHideAccount.getValue() : null);
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                    LiveData viewModelIsGiveCard = null;
                    if (viewModel != null) {
                        // read viewModel.isGiveCard
                        viewModelIsGiveCard = viewModel.isGiveCard();
                    }
                    updateLiveDataRegistration(11, viewModelIsGiveCard);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGiveCard.getValue())
                    viewModelIsGiveCardBoolean = ViewDataBinding.safeUnbox(viewModelIsGiveCard != null ? (Boolean) viewModelIsGiveCard.getValue() : null);
            }
            // svipShow is read once and fans out to twelve views in the write phase.
            if ((dirtyFlags & 0x61000L) != 0) {
                    LiveData viewModelSvipShow = null;
                    if (viewModel != null) {
                        // read viewModel.svipShow
                        viewModelSvipShow = viewModel.getSvipShow();
                    }
                    updateLiveDataRegistration(12, viewModelSvipShow);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.svipShow.getValue())
                    viewModelSvipShowValue = ViewDataBinding.safeUnbox(viewModelSvipShow != null ? (Integer) viewModelSvipShow.getValue() : null);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                    LiveData viewModelVipUpgradeText = null;
                    if (viewModel != null) {
                        // read viewModel.vipUpgradeText
                        viewModelVipUpgradeText = viewModel.getVipUpgradeText();
                    }
                    updateLiveDataRegistration(13, viewModelVipUpgradeText);

                    // Like openText, vipUpgradeText is passed through as nullable text rather than
                    // unboxed.
                    if (viewModelVipUpgradeText != null) {
                        // read viewModel.vipUpgradeText.getValue()
                        viewModelVipUpgradeTextValue = (CharSequence) viewModelVipUpgradeText.getValue();
                    }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                    LiveData viewModelNoVipShow = null;
                    if (viewModel != null) {
                        // read viewModel.noVipShow
                        viewModelNoVipShow = viewModel.getNoVipShow();
                    }
                    updateLiveDataRegistration(14, viewModelNoVipShow);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noVipShow.getValue())
                    viewModelNoVipShowValue = ViewDataBinding.safeUnbox(viewModelNoVipShow != null ? (Integer) viewModelNoVipShow.getValue() : null);
            }
            // A null vipProgress becomes progress 0.
            if ((dirtyFlags & 0x68000L) != 0) {
                    LiveData viewModelVipProgress = null;
                    if (viewModel != null) {
                        // read viewModel.vipProgress
                        viewModelVipProgress = viewModel.getVipProgress();
                    }
                    updateLiveDataRegistration(15, viewModelVipProgress);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.vipProgress.getValue())
                    viewModelVipProgressValue = ViewDataBinding.safeUnbox(viewModelVipProgress != null ? (Integer) viewModelVipProgress.getValue() : null);
            }
            // Mask 0x70000 includes 0x20000 and 0x40000, so bits 17 and 18 still trigger this
            // read.
            if ((dirtyFlags & 0x70000L) != 0) {
                    LiveData viewModelIsMassNotRejectMsg = null;
                    if (viewModel != null) {
                        // read viewModel.isMassNotRejectMsg
                        viewModelIsMassNotRejectMsg = viewModel.isMassNotRejectMsg();
                    }
                    updateLiveDataRegistration(16, viewModelIsMassNotRejectMsg);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMassNotRejectMsg.getValue())
                    viewModelIsMassNotRejectMsgBoolean = ViewDataBinding.safeUnbox(viewModelIsMassNotRejectMsg != null ? (Boolean) viewModelIsMassNotRejectMsg.getValue() : null);
            }
        }

        // Same mask as the listener setup, so these writes run exactly when the listener locals
        // were computed. entryLayout and noVipLayout share one NoVipLayoutClickListener, so a
        // click on either reaches the same handler.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.topLayout.setOnClickListener(topLayoutClickListener);
            this.mboundView29.setOnClickListener(blackSvipTextClickListener);
            this.mboundView31.setOnClickListener(blackSvipOptionClickListener);
            this.mboundView33.setOnClickListener(svipRowClickListener);
            this.mboundView40.setOnClickListener(listFooterClickListener);
            this.mboundView9.setOnClickListener(noVipTextClickListener);
            this.noVipLayout.setOnClickListener(noVipLayoutClickListener);
            this.topFrame.setOnClickListener(topFrameClickListener);
            this.optionText.setOnClickListener(optionTextClickListener);
            this.openTextView.setOnClickListener(openTextClickListener);
            this.blackButton.setOnClickListener(blackButtonClickListener);
            this.svipTextView.setOnClickListener(svipTextClickListener);
            this.entryLayout.setOnClickListener(noVipLayoutClickListener);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // ProgressBar clamps values outside its own min and max, which are not set here.
            this.progress.setProgress(viewModelVipProgressValue);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // Integer LiveData values go straight to setVisibility, so the model must hold
            // View.VISIBLE (0), INVISIBLE (4) or GONE (8).
            this.mboundView10.setVisibility(viewModelVipShowValue);
            this.vipLayout.setVisibility(viewModelVipShowValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the state only when it differs.
            // Pushing an unchanged model value therefore fires no checked-change callback and
            // starts no write-back loop.
            CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelIsHideAccountBoolean);
        }
        // Runs only on a full invalidation: setViewModel's bit 17 alone never reaches it. Each
        // switch gets null as its plain listener and its CheckedAttrChanged field as the two-way
        // listener. On the first pass, mboundView11 received its state just above, before its
        // listener was attached. The other switches receive their state below, after theirs.
        if ((dirtyFlags & 0x40000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.mboundView11, null, mboundView11CheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView12, null, mboundView12CheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView13, null, mboundView13CheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView16, null, mboundView16CheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView18, null, mboundView18CheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView21, null, mboundView21CheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView24, null, mboundView24CheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView27, null, mboundView27CheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.agreementCheckBox, null, agreementCheckBoxCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelIsHideOnlineBoolean);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelIsAdFilterBoolean);
        }
        // One svipShow value sets all twelve views together, so they cannot be shown or hidden
        // separately through this model.
        if ((dirtyFlags & 0x61000L) != 0) {
            this.mboundView14.setVisibility(viewModelSvipShowValue);
            this.mboundView15.setVisibility(viewModelSvipShowValue);
            this.mboundView17.setVisibility(viewModelSvipShowValue);
            this.mboundView19.setVisibility(viewModelSvipShowValue);
            this.mboundView20.setVisibility(viewModelSvipShowValue);
            this.mboundView22.setVisibility(viewModelSvipShowValue);
            this.mboundView26.setVisibility(viewModelSvipShowValue);
            this.mboundView28.setVisibility(viewModelSvipShowValue);
            this.mboundView33.setVisibility(viewModelSvipShowValue);
            this.mboundView34.setVisibility(viewModelSvipShowValue);
            this.mboundView36.setVisibility(viewModelSvipShowValue);
            this.svipTextView.setVisibility(viewModelSvipShowValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView16, viewModelIsLookMsgBoolean);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView18, viewModelIsTeamHornBoolean);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView21, viewModelIsMassMsgBoolean);
        }
        // mboundView29 and mboundView31 also carry click listeners; hiding them with this value
        // also makes them unclickable.
        if ((dirtyFlags & 0x60008L) != 0) {
            this.mboundView23.setVisibility(viewModelBlackSvipShowValue);
            this.mboundView25.setVisibility(viewModelBlackSvipShowValue);
            this.mboundView29.setVisibility(viewModelBlackSvipShowValue);
            this.mboundView30.setVisibility(viewModelBlackSvipShowValue);
            this.mboundView31.setVisibility(viewModelBlackSvipShowValue);
            this.mboundView32.setVisibility(viewModelBlackSvipShowValue);
        }
        // mboundView24 follows isMassNotRejectMsg, not isMassMsg, which drives mboundView21.
        if ((dirtyFlags & 0x70000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView24, viewModelIsMassNotRejectMsgBoolean);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView27, viewModelIsGiveCardBoolean);
        }
        // noVipShow sets both noVipList and noVipLayout, which shares its click listener with
        // entryLayout.
        if ((dirtyFlags & 0x64000L) != 0) {
            this.mboundView38.setVisibility(viewModelNoVipShowValue);
            this.mboundView8.setVisibility(viewModelNoVipShowValue);
            this.noVipLayout.setVisibility(viewModelNoVipShowValue);
            this.noVipList.setVisibility(viewModelNoVipShowValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text equals the current
            // one, and null clears the text.
            TextViewBindingAdapter.setText(this.upgradeTextView, viewModelVipUpgradeTextValue);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            TextViewBindingAdapter.setText(this.openTextView, viewModelOpenTextValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // Only blackButton follows blackBtnShow; the black SVIP rows follow blackSvipShow
            // instead.
            this.blackButton.setVisibility(viewModelBlackBtnShowValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // The agreement checkbox is the only non-Switch view set from a Boolean here; its
            // two-way listener was attached in the bit-18 block.
            CompoundButtonBindingAdapter.setChecked(this.agreementCheckBox, viewModelIsAgreementBoolean);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.blackBtnShow
        flag 1 (0x2L): viewModel.openText
        flag 2 (0x4L): viewModel.isHideOnline
        flag 3 (0x8L): viewModel.blackSvipShow
        flag 4 (0x10L): viewModel.isTeamHorn
        flag 5 (0x20L): viewModel.isLookMsg
        flag 6 (0x40L): viewModel.isMassMsg
        flag 7 (0x80L): viewModel.vipShow
        flag 8 (0x100L): viewModel.isAgreement
        flag 9 (0x200L): viewModel.isAdFilter
        flag 10 (0x400L): viewModel.isHideAccount
        flag 11 (0x800L): viewModel.isGiveCard
        flag 12 (0x1000L): viewModel.svipShow
        flag 13 (0x2000L): viewModel.vipUpgradeText
        flag 14 (0x4000L): viewModel.noVipShow
        flag 15 (0x8000L): viewModel.vipProgress
        flag 16 (0x10000L): viewModel.isMassNotRejectMsg
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
    flag mapping end*/
}
