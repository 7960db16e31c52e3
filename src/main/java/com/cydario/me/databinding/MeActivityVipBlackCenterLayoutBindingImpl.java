/*
 * Keeps the views of this layout in step with a VipViewModel. Seventeen LiveData fields drive
 * group visibility, switch and checkbox states, two texts and a progress bar, while ten click
 * listeners and ten checked-change listeners carry user actions back. Each LiveData is observed
 * through a numbered slot; when it emits, onFieldChange sets that slot's bit in mDirtyFlags and
 * the base class schedules executeBindings. That pass takes and clears the mask under the
 * binding's lock, re-reads only the LiveData whose own bit (or view-model bit 17, or full-rebind
 * bit 18) is set, and writes only the affected views. The constructor ends with invalidateAll, so
 * the first pass covers every view; the checked-change listeners are attached only on passes where
 * bit 18 is set.
 */
package com.cydario.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.ApngImage;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.VipViewModel;

import ui.listeners.VipBackClickListener;
import ui.listeners.VipBlackCenterSwitchListener;
import ui.listeners.VipBuyRecordsClickListener;
import ui.listeners.VipDressUpClickListener2;
import ui.listeners.VipGradeAwardClickListener;
import ui.listeners.VipOpenClickListener;
import ui.listeners.VipPrivacySwitchListener;
import ui.listeners.VipPrivilegeClickListener;
import ui.listeners.VipSelectColorClickListener;
import ui.listeners.VipStealthClickListener;
import ui.listeners.VipUpgradeClickListener;
import ui.listeners.VipUploadAvatarClickListener;

/**
 * Views that have binding expressions but are held as superclass fields (backButton, progressBar,
 * tvPrivacy and others) come from the positional super call in the private constructor. The ones
 * declared below are owned here.
 */
public class MeActivityVipBlackCenterLayoutBindingImpl extends MeActivityVipBlackCenterLayoutBinding  {

    /**
     * Maps layout ids to slots 43 to 66 of the 67-slot array that mapBindings fills. These views
     * carry ids but no expressions, so they are found by id rather than by binding tag. Slots 0 to
     * 42 hold the tagged views that expressions write to, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must stay unique and below 67. The constructor casts by slot, so
        // mapping an id to another number hands a different view to that cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 43);
        sViewsWithIds.put(R.id.iv_title_back, 44);
        sViewsWithIds.put(R.id.tv_title_name, 45);
        sViewsWithIds.put(R.id.tv_title_right, 46);
        sViewsWithIds.put(R.id.ivBanner, 47);
        sViewsWithIds.put(R.id.ivGuoqi, 48);
        sViewsWithIds.put(R.id.mSVGAImageView, 49);
        sViewsWithIds.put(R.id.infoLayout, 50);
        sViewsWithIds.put(R.id.ivHeader, 51);
        sViewsWithIds.put(R.id.tvUserName, 52);
        sViewsWithIds.put(R.id.accountLayout, 53);
        sViewsWithIds.put(R.id.tvAccount, 54);
        sViewsWithIds.put(R.id.ivLiangDef, 55);
        sViewsWithIds.put(R.id.ivVipDef, 56);
        sViewsWithIds.put(R.id.ivSvipDef, 57);
        sViewsWithIds.put(R.id.llLevel, 58);
        sViewsWithIds.put(R.id.tvLevel, 59);
        sViewsWithIds.put(R.id.mLevelRcv, 60);
        sViewsWithIds.put(R.id.tvExpireTime, 61);
        sViewsWithIds.put(R.id.tvTime, 62);
        sViewsWithIds.put(R.id.tvGiveLabel, 63);
        sViewsWithIds.put(R.id.tvColorName, 64);
        sViewsWithIds.put(R.id.privilegeRv, 65);
        sViewsWithIds.put(R.id.bottomLayout, 66);
    }
    // views
    @NonNull
    public final LinearLayout vipInfoLayout;
    /**
     * Slot 11. Its checked state follows isHideAccount (slot 9, bit 0x200), and user toggles reach
     * mboundView11androidCheckedAttrChanged.
     */
    @NonNull
    public final Switch hideAccountSwitch;
    /**
     * Slot 12. Its checked state follows isHideOnline (bit 0x2).
     */
    @NonNull
    public final Switch hideOnlineSwitch;
    /**
     * Slot 13. Its checked state follows isAdFilter (bit 0x100).
     */
    @NonNull
    public final Switch adFilterSwitch;
    /**
     * This divider and every svip* layout and divider below take their visibility from svipShow
     * (bit 0x1000). They are shown or hidden as one group.
     */
    @NonNull
    public final View svipDivider1;
    /**
     * This layout and every blackSvip* view take their visibility from blackSvipShow (bit 0x4).
     */
    @NonNull
    public final LinearLayout blackSvipLayout1;
    /**
     * Slot 16. Its checked state follows isBanVoiceVideo (bit 0x800).
     */
    @NonNull
    public final Switch banVoiceVideoSwitch;
    @NonNull
    public final View blackSvipDivider1;
    @NonNull
    public final LinearLayout svipLayout1;
    /**
     * Slot 19. Its checked state follows isLookMsg (bit 0x10).
     */
    @NonNull
    public final Switch lookMsgSwitch;
    @NonNull
    public final View svipDivider2;
    @NonNull
    public final LinearLayout svipLayout2;
    /**
     * Slot 22. Its checked state follows isTeamHorn (bit 0x8).
     */
    @NonNull
    public final Switch teamHornSwitch;
    @NonNull
    public final View svipDivider3;
    @NonNull
    public final LinearLayout svipLayout3;
    /**
     * Slot 25. Its checked state follows isMassMsg (bit 0x20).
     */
    @NonNull
    public final Switch massMsgSwitch;
    @NonNull
    public final View svipDivider4;
    @NonNull
    public final LinearLayout blackSvipLayout2;
    /**
     * Slot 28. Its checked state follows isMassNotRejectMsg (bit 0x10000), the highest LiveData
     * bit.
     */
    @NonNull
    public final Switch massNotRejectSwitch;
    @NonNull
    public final View blackSvipDivider2;
    @NonNull
    public final LinearLayout svipLayout4;
    /**
     * Slot 31. Its checked state follows isGiveCard (bit 0x400).
     */
    @NonNull
    public final Switch giveCardSwitch;
    @NonNull
    public final View svipDivider5;
    /**
     * Its visibility comes from blackSvipShow, and its click handler is
     * mDetailClickAndroidViewViewOnClickListener.
     */
    @NonNull
    public final TextView blackSvipText;
    @NonNull
    public final View blackSvipDivider3;
    /**
     * It belongs to the svipShow group even though its name differs, and its click handler is
     * mCardClickAndroidViewViewOnClickListener.
     */
    @NonNull
    public final LinearLayout vipLayout;
    @NonNull
    public final View svipDivider6;
    @NonNull
    public final View svipDivider7;
    @NonNull
    public final TextView payText;
    /**
     * noVipLayout and vipUpgradeLayout both take their visibility from noVipShow (bit 0x4000).
     */
    @NonNull
    public final LinearLayout noVipLayout;
    @NonNull
    public final TextView renewText;
    // variables
    @Nullable
    public VipDressUpClickListener2 mMemberCardClickAndroidViewViewOnClickListener;
    /**
     * These listener fields stay null until the first pass that sees a non-null view model. Each
     * is then created once and reused, and later passes only repoint its view-model field. This
     * one, a VipBackClickListener, is set on backButton. The memberCard listener above it is set
     * on memberCardView.
     */
    @Nullable
    public VipBackClickListener mHeaderClickAndroidViewViewOnClickListener;
    /**
     * Set on stealthView; the VipStealthClickListener exposes its view model as viewModel, not
     * value.
     */
    @Nullable
    public VipStealthClickListener mReturnClickAndroidViewViewOnClickListener;
    /**
     * Set on payText.
     */
    @Nullable
    public VipPrivilegeClickListener mPayClickAndroidViewViewOnClickListener;
    /**
     * Set on both vipUpgradeLayout and upgradeTextView, so a change to it affects both views.
     */
    @Nullable
    public VipUpgradeClickListener mLevelClickAndroidViewViewOnClickListener;
    /**
     * Set on renewText.
     */
    @Nullable
    public VipGradeAwardClickListener mRenewClickAndroidViewViewOnClickListener;
    /**
     * Set on blackSvipText.
     */
    @Nullable
    public VipUploadAvatarClickListener mDetailClickAndroidViewViewOnClickListener;
    /**
     * Set on buyRecordsView.
     */
    @Nullable
    public VipBuyRecordsClickListener mBannerClickAndroidViewViewOnClickListener;
    /**
     * Set on openTextView.
     */
    @Nullable
    public VipOpenClickListener mUpgradeClickAndroidViewViewOnClickListener;
    /**
     * Set on vipLayout.
     */
    @Nullable
    public VipSelectColorClickListener mCardClickAndroidViewViewOnClickListener;
    /**
     * The numeric suffix is the bindings slot of the compound button the listener serves: 11, 12,
     * 13, 16, 19, 22, 25, 28, 31 and 42 (tvPrivacy). The fields are final and built in the
     * constructor, so they exist before the first executeBindings attaches them. They need no
     * update when the view model changes, because they hold this binding rather than the view
     * model.
     */
    public final VipPrivacySwitchListener mboundView11androidCheckedAttrChanged;
    public final VipBlackCenterSwitchListener mboundView12androidCheckedAttrChanged;
    public final VipPrivacySwitchListener mboundView13androidCheckedAttrChanged;
    public final VipBlackCenterSwitchListener mboundView16androidCheckedAttrChanged;
    public final VipPrivacySwitchListener mboundView19androidCheckedAttrChanged;
    public final VipBlackCenterSwitchListener mboundView22androidCheckedAttrChanged;
    public final VipPrivacySwitchListener mboundView25androidCheckedAttrChanged;
    public final VipBlackCenterSwitchListener mboundView28androidCheckedAttrChanged;
    public final VipPrivacySwitchListener mboundView31androidCheckedAttrChanged;
    public final VipBlackCenterSwitchListener mboundView42androidCheckedAttrChanged;

    /**
     * Passes 67 as the slot count, so mapBindings returns an array indexed 0 to 66. It fills
     * tagged views by tag and the ids in sViewsWithIds by their mapped slot. The null argument
     * means the layout has no included sub-layouts to bind.
     */
    public MeActivityVipBlackCenterLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, null, sViewsWithIds));
    }
    /**
     * The super call is positional: the 27 casts must follow the superclass constructor's
     * parameter order exactly. Slots 55, 57 and 56 appear in that order on purpose of position,
     * not number, so reordering any cast gives a field the wrong view or a ClassCastException.
     */
    private MeActivityVipBlackCenterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ApngImage) bindings[47]
            , (SVGAImageView) bindings[48]
            , (HeadImageView) bindings[51]
            , (ImageView) bindings[55]
            , (ImageView) bindings[57]
            , (ImageView) bindings[56]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[60]
            , (ProgressBar) bindings[7]
            , (SVGAImageView) bindings[49]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[65]
            , (FrameLayout) bindings[2]
            , (NameStyleTextView) bindings[54]
            , (TextView) bindings[64]
            , (TextView) bindings[39]
            , (TextView) bindings[61]
            , (TextView) bindings[63]
            , (TextView) bindings[6]
            , (TextView) bindings[59]
            , (TextView) bindings[41]
            , (AppCompatCheckBox) bindings[42]
            , (TextView) bindings[37]
            , (TextView) bindings[62]
            , (TextView) bindings[52]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[5]
            );
        // Each switch gets its own listener object, and no pair of class and number is used twice.
        // VipBlackCenterSwitchListener 0 (tvPrivacy, the agreement box) and VipPrivacySwitchListener 0
        // (hideAccountSwitch) are different listeners. A new switch needs a pair not yet taken.
        this.mboundView11androidCheckedAttrChanged = new VipPrivacySwitchListener(this, 0);
        // The second argument is the number the listener is constructed with. The suffixes 12, 16,
        // 22, 28 and 42 go to one class and 11, 13, 19, 25 and 31 to the other, alternating by
        // slot.
        this.mboundView12androidCheckedAttrChanged = new VipBlackCenterSwitchListener(this, 1);
        this.mboundView13androidCheckedAttrChanged = new VipPrivacySwitchListener(this, 1);
        this.mboundView16androidCheckedAttrChanged = new VipBlackCenterSwitchListener(this, 2);
        this.mboundView19androidCheckedAttrChanged = new VipPrivacySwitchListener(this, 2);
        this.mboundView22androidCheckedAttrChanged = new VipBlackCenterSwitchListener(this, 3);
        this.mboundView25androidCheckedAttrChanged = new VipPrivacySwitchListener(this, 3);
        this.mboundView28androidCheckedAttrChanged = new VipBlackCenterSwitchListener(this, 4);
        this.mboundView31androidCheckedAttrChanged = new VipPrivacySwitchListener(this, 4);
        this.mboundView42androidCheckedAttrChanged = new VipBlackCenterSwitchListener(this, 0);
        // These fields were assigned by the super call, so their binding tags can be cleared right
        // away. Clearing the tag mapBindings used to find the view leaves the tag free for other
        // code.
        this.backButton.setTag(null);
        this.progressBar.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Each field is assigned before its setTag call, because the call dereferences the field.
        this.vipInfoLayout = (LinearLayout) bindings[10];
        this.vipInfoLayout.setTag(null);
        this.hideAccountSwitch = (Switch) bindings[11];
        this.hideAccountSwitch.setTag(null);
        this.hideOnlineSwitch = (Switch) bindings[12];
        this.hideOnlineSwitch.setTag(null);
        this.adFilterSwitch = (Switch) bindings[13];
        this.adFilterSwitch.setTag(null);
        this.svipDivider1 = (View) bindings[14];
        this.svipDivider1.setTag(null);
        this.blackSvipLayout1 = (LinearLayout) bindings[15];
        this.blackSvipLayout1.setTag(null);
        this.banVoiceVideoSwitch = (Switch) bindings[16];
        this.banVoiceVideoSwitch.setTag(null);
        this.blackSvipDivider1 = (View) bindings[17];
        this.blackSvipDivider1.setTag(null);
        this.svipLayout1 = (LinearLayout) bindings[18];
        this.svipLayout1.setTag(null);
        this.lookMsgSwitch = (Switch) bindings[19];
        this.lookMsgSwitch.setTag(null);
        this.svipDivider2 = (View) bindings[20];
        this.svipDivider2.setTag(null);
        this.svipLayout2 = (LinearLayout) bindings[21];
        this.svipLayout2.setTag(null);
        this.teamHornSwitch = (Switch) bindings[22];
        this.teamHornSwitch.setTag(null);
        this.svipDivider3 = (View) bindings[23];
        this.svipDivider3.setTag(null);
        this.svipLayout3 = (LinearLayout) bindings[24];
        this.svipLayout3.setTag(null);
        this.massMsgSwitch = (Switch) bindings[25];
        this.massMsgSwitch.setTag(null);
        this.svipDivider4 = (View) bindings[26];
        this.svipDivider4.setTag(null);
        this.blackSvipLayout2 = (LinearLayout) bindings[27];
        this.blackSvipLayout2.setTag(null);
        this.massNotRejectSwitch = (Switch) bindings[28];
        this.massNotRejectSwitch.setTag(null);
        this.blackSvipDivider2 = (View) bindings[29];
        this.blackSvipDivider2.setTag(null);
        this.svipLayout4 = (LinearLayout) bindings[30];
        this.svipLayout4.setTag(null);
        this.giveCardSwitch = (Switch) bindings[31];
        this.giveCardSwitch.setTag(null);
        this.svipDivider5 = (View) bindings[32];
        this.svipDivider5.setTag(null);
        this.blackSvipText = (TextView) bindings[33];
        this.blackSvipText.setTag(null);
        this.blackSvipDivider3 = (View) bindings[34];
        this.blackSvipDivider3.setTag(null);
        this.vipLayout = (LinearLayout) bindings[35];
        this.vipLayout.setTag(null);
        this.svipDivider6 = (View) bindings[36];
        this.svipDivider6.setTag(null);
        this.svipDivider7 = (View) bindings[38];
        this.svipDivider7.setTag(null);
        this.payText = (TextView) bindings[40];
        this.payText.setTag(null);
        this.noVipLayout = (LinearLayout) bindings[8];
        this.noVipLayout.setTag(null);
        this.renewText = (TextView) bindings[9];
        this.renewText.setTag(null);
        // These views are likewise superclass fields filled by the positional super call.
        this.vipUpgradeLayout.setTag(null);
        this.buyRecordsView.setTag(null);
        this.memberCardView.setTag(null);
        this.vipUpgradeText.setTag(null);
        this.openTextView.setTag(null);
        this.tvPrivacy.setTag(null);
        this.stealthView.setTag(null);
        this.upgradeTextView.setTag(null);
        this.vipShowView.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call replaces it with bit 18 alone and
        // schedules the first pass, which writes every view and attaches the checked-change
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable VipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOpenText((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHideOnline((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBlackSvipShow((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsTeamHorn((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsLookMsg((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsMassMsg((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelVipShow((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelIsAgreement((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsAdFilter((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelIsHideAccount((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsGiveCard((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsBanVoiceVideo((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelSvipShow((MutableLiveData<Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelVipUpgradeText((MutableLiveData<CharSequence>) object, fieldId);
            case 14 :
                return onChangeViewModelNoVipShow((MutableLiveData<Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelVipProgress((MutableLiveData<Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelIsMassNotRejectMsg((MutableLiveData<Boolean>) object, fieldId);
        }
        // False tells the base class the change is irrelevant, so no rebind is requested.
        return false;
    }
    /**
     * fieldId 0 is the id for a change of the whole object, which is what a LiveData emission
     * reports. Only then is the bit set and true returned, and true is what makes the base class
     * request a rebind. Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelOpenText(MutableLiveData<CharSequence> ViewModelOpenText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHideOnline(MutableLiveData<Boolean> ViewModelIsHideOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBlackSvipShow(MutableLiveData<Integer> ViewModelBlackSvipShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTeamHorn(MutableLiveData<Boolean> ViewModelIsTeamHorn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLookMsg(MutableLiveData<Boolean> ViewModelIsLookMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMassMsg(MutableLiveData<Boolean> ViewModelIsMassMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is one Integer that sets the visibility of both vipInfoLayout and vipShowView.
     */
    private boolean onChangeViewModelVipShow(MutableLiveData<Integer> ViewModelVipShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives only tvPrivacy's checked state, not any Switch.
     */
    private boolean onChangeViewModelIsAgreement(MutableLiveData<Boolean> ViewModelIsAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAdFilter(MutableLiveData<Boolean> ViewModelIsAdFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHideAccount(MutableLiveData<Boolean> ViewModelIsHideAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGiveCard(MutableLiveData<Boolean> ViewModelIsGiveCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBanVoiceVideo(MutableLiveData<Boolean> ViewModelIsBanVoiceVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 fans out to thirteen views in the svipShow group.
     */
    private boolean onChangeViewModelSvipShow(MutableLiveData<Integer> ViewModelSvipShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipUpgradeText(MutableLiveData<CharSequence> ViewModelVipUpgradeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives noVipLayout and vipUpgradeLayout together.
     */
    private boolean onChangeViewModelNoVipShow(MutableLiveData<Integer> ViewModelNoVipShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 feeds progressBar.setProgress.
     */
    private boolean onChangeViewModelVipProgress(MutableLiveData<Integer> ViewModelVipProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the highest LiveData bit. Its read and write masks are 0x70000, which is 0x10000
     * combined with bits 17 and 18.
     */
    private boolean onChangeViewModelIsMassNotRejectMsg(MutableLiveData<Boolean> ViewModelIsMassNotRejectMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the same lock the handlers use. An emission that
        // arrives after this point sets its bit again and triggers another pass instead of being
        // cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass uses the same instance even if setViewModel runs
        // meanwhile.
        VipViewModel viewModel = mViewModel;
        // These defaults are what views receive when the view model or a LiveData is null. Text
        // becomes null, switches become unchecked, and visibility and progress become 0.
        CharSequence viewModelOpenText = null;
        CharSequence viewModelVipUpgradeText = null;
        VipDressUpClickListener2 memberCardClickAndroidViewViewOnClickListener = null;
        VipStealthClickListener returnClickAndroidViewViewOnClickListener = null;
        VipPrivilegeClickListener payClickAndroidViewViewOnClickListener = null;
        VipUpgradeClickListener levelClickAndroidViewViewOnClickListener = null;
        VipGradeAwardClickListener renewClickAndroidViewViewOnClickListener = null;
        VipUploadAvatarClickListener detailClickAndroidViewViewOnClickListener = null;
        VipBuyRecordsClickListener bannerClickAndroidViewViewOnClickListener = null;
        VipOpenClickListener upgradeClickAndroidViewViewOnClickListener = null;
        VipSelectColorClickListener cardClickAndroidViewViewOnClickListener = null;
        VipBackClickListener headerClickAndroidViewViewOnClickListener = null;
        boolean viewModelIsHideOnlineGetValue = false;
        boolean viewModelIsTeamHornGetValue = false;
        boolean viewModelIsLookMsgGetValue = false;
        boolean viewModelIsMassMsgGetValue = false;
        boolean viewModelIsAgreementGetValue = false;
        boolean viewModelIsAdFilterGetValue = false;
        boolean viewModelIsHideAccountGetValue = false;
        boolean viewModelIsGiveCardGetValue = false;
        boolean viewModelIsBanVoiceVideoGetValue = false;
        boolean viewModelIsMassNotRejectMsgGetValue = false;
        int viewModelBlackSvipShowGetValueInt = 0;
        int viewModelVipShowGetValueInt = 0;
        int viewModelSvipShowGetValueInt = 0;
        int viewModelNoVipShowGetValueInt = 0;
        int viewModelVipProgressInt = 0;

        // 0x7ffff covers bits 0 to 18. When nothing is set, every read is skipped, and the write
        // phase also does nothing because its masks find no bits.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Skipped when the view model is null, so the locals stay null and the write phase
            // below removes the click listeners. Each listener is created on first use and then
            // reused. Repointing its field here is what keeps a reused listener acting on the
            // current view model.
            if ((dirtyFlags & 0x60000L) != 0 && viewModel != null) {
                // click listeners share the current view model
                if (mMemberCardClickAndroidViewViewOnClickListener == null) {
                    mMemberCardClickAndroidViewViewOnClickListener = new VipDressUpClickListener2();
                }
                memberCardClickAndroidViewViewOnClickListener = mMemberCardClickAndroidViewViewOnClickListener;
                memberCardClickAndroidViewViewOnClickListener.value = viewModel;
                if (mReturnClickAndroidViewViewOnClickListener == null) {
                    mReturnClickAndroidViewViewOnClickListener = new VipStealthClickListener();
                }
                returnClickAndroidViewViewOnClickListener = mReturnClickAndroidViewViewOnClickListener;
                returnClickAndroidViewViewOnClickListener.viewModel = viewModel;
                if (mPayClickAndroidViewViewOnClickListener == null) {
                    mPayClickAndroidViewViewOnClickListener = new VipPrivilegeClickListener();
                }
                payClickAndroidViewViewOnClickListener = mPayClickAndroidViewViewOnClickListener;
                payClickAndroidViewViewOnClickListener.value = viewModel;
                if (mLevelClickAndroidViewViewOnClickListener == null) {
                    mLevelClickAndroidViewViewOnClickListener = new VipUpgradeClickListener();
                }
                // This one listener instance is later set on two views.
                levelClickAndroidViewViewOnClickListener = mLevelClickAndroidViewViewOnClickListener;
                levelClickAndroidViewViewOnClickListener.value = viewModel;
                if (mRenewClickAndroidViewViewOnClickListener == null) {
                    mRenewClickAndroidViewViewOnClickListener = new VipGradeAwardClickListener();
                }
                renewClickAndroidViewViewOnClickListener = mRenewClickAndroidViewViewOnClickListener;
                renewClickAndroidViewViewOnClickListener.value = viewModel;
                if (mDetailClickAndroidViewViewOnClickListener == null) {
                    mDetailClickAndroidViewViewOnClickListener = new VipUploadAvatarClickListener();
                }
                detailClickAndroidViewViewOnClickListener = mDetailClickAndroidViewViewOnClickListener;
                detailClickAndroidViewViewOnClickListener.value = viewModel;
                if (mBannerClickAndroidViewViewOnClickListener == null) {
                    mBannerClickAndroidViewViewOnClickListener = new VipBuyRecordsClickListener();
                }
                bannerClickAndroidViewViewOnClickListener = mBannerClickAndroidViewViewOnClickListener;
                bannerClickAndroidViewViewOnClickListener.value = viewModel;
                if (mUpgradeClickAndroidViewViewOnClickListener == null) {
                    mUpgradeClickAndroidViewViewOnClickListener = new VipOpenClickListener();
                }
                upgradeClickAndroidViewViewOnClickListener = mUpgradeClickAndroidViewViewOnClickListener;
                upgradeClickAndroidViewViewOnClickListener.value = viewModel;
                if (mCardClickAndroidViewViewOnClickListener == null) {
                    mCardClickAndroidViewViewOnClickListener = new VipSelectColorClickListener();
                }
                cardClickAndroidViewViewOnClickListener = mCardClickAndroidViewViewOnClickListener;
                cardClickAndroidViewViewOnClickListener.value = viewModel;
                if (mHeaderClickAndroidViewViewOnClickListener == null) {
                    mHeaderClickAndroidViewViewOnClickListener = new VipBackClickListener();
                }
                headerClickAndroidViewViewOnClickListener = mHeaderClickAndroidViewViewOnClickListener;
                headerClickAndroidViewViewOnClickListener.value = viewModel;
            }
            // updateLiveDataRegistration moves observer slot 0 to the view model's current
            // LiveData, or drops it when that is null. It must run on every view-model change, or
            // the old LiveData would keep marking bits while the new one went unobserved. The
            // value is read only after registration.
            if ((dirtyFlags & 0x60001L) != 0) {
                // read viewModel.openText
                LiveData<?> viewModelOpenText1 = null;
                if (viewModel != null) {
                    viewModelOpenText1 = viewModel.getOpenText();
                }
                updateLiveDataRegistration(0, viewModelOpenText1);
                if (viewModelOpenText1 != null) {
                    // Text stays null when the LiveData is null, and it may also be null when the
                    // LiveData holds no value.
                    viewModelOpenText = (CharSequence) viewModelOpenText1.getValue();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                // read viewModel.isHideOnline
                LiveData<?> viewModelIsHideOnline = null;
                if (viewModel != null) {
                    viewModelIsHideOnline = viewModel.isHideOnline();
                }
                updateLiveDataRegistration(1, viewModelIsHideOnline);
                // safeUnbox turns a null Boolean into false, so a LiveData without a value
                // unchecks its switch rather than throwing.
                viewModelIsHideOnlineGetValue = ViewDataBinding.safeUnbox(viewModelIsHideOnline != null ? (Boolean) viewModelIsHideOnline.getValue() : null);
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                // read viewModel.blackSvipShow
                LiveData<?> viewModelBlackSvipShow = null;
                if (viewModel != null) {
                    viewModelBlackSvipShow = viewModel.getBlackSvipShow();
                }
                updateLiveDataRegistration(2, viewModelBlackSvipShow);
                // The Integer is used directly as a View visibility constant, and null unboxes to
                // 0, which is VISIBLE.
                viewModelBlackSvipShowGetValueInt = ViewDataBinding.safeUnbox(viewModelBlackSvipShow != null ? (Integer) viewModelBlackSvipShow.getValue() : null);
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                // read viewModel.isTeamHorn
                LiveData<?> viewModelIsTeamHorn = null;
                if (viewModel != null) {
                    viewModelIsTeamHorn = viewModel.isTeamHorn();
                }
                updateLiveDataRegistration(3, viewModelIsTeamHorn);
                viewModelIsTeamHornGetValue = ViewDataBinding.safeUnbox(viewModelIsTeamHorn != null ? (Boolean) viewModelIsTeamHorn.getValue() : null);
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                // read viewModel.isLookMsg
                LiveData<?> viewModelIsLookMsg = null;
                if (viewModel != null) {
                    viewModelIsLookMsg = viewModel.isLookMsg();
                }
                updateLiveDataRegistration(4, viewModelIsLookMsg);
                viewModelIsLookMsgGetValue = ViewDataBinding.safeUnbox(viewModelIsLookMsg != null ? (Boolean) viewModelIsLookMsg.getValue() : null);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                // read viewModel.isMassMsg
                LiveData<?> viewModelIsMassMsg = null;
                if (viewModel != null) {
                    viewModelIsMassMsg = viewModel.isMassMsg();
                }
                updateLiveDataRegistration(5, viewModelIsMassMsg);
                viewModelIsMassMsgGetValue = ViewDataBinding.safeUnbox(viewModelIsMassMsg != null ? (Boolean) viewModelIsMassMsg.getValue() : null);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                // read viewModel.vipShow
                LiveData<?> viewModelVipShow = null;
                if (viewModel != null) {
                    viewModelVipShow = viewModel.getVipShow();
                }
                updateLiveDataRegistration(6, viewModelVipShow);
                viewModelVipShowGetValueInt = ViewDataBinding.safeUnbox(viewModelVipShow != null ? (Integer) viewModelVipShow.getValue() : null);
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                // read viewModel.isAgreement
                LiveData<?> viewModelIsAgreement = null;
                if (viewModel != null) {
                    viewModelIsAgreement = viewModel.isAgreement();
                }
                updateLiveDataRegistration(7, viewModelIsAgreement);
                viewModelIsAgreementGetValue = ViewDataBinding.safeUnbox(viewModelIsAgreement != null ? (Boolean) viewModelIsAgreement.getValue() : null);
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                // read viewModel.isAdFilter
                LiveData<?> viewModelIsAdFilter = null;
                if (viewModel != null) {
                    viewModelIsAdFilter = viewModel.isAdFilter();
                }
                updateLiveDataRegistration(8, viewModelIsAdFilter);
                viewModelIsAdFilterGetValue = ViewDataBinding.safeUnbox(viewModelIsAdFilter != null ? (Boolean) viewModelIsAdFilter.getValue() : null);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                // read viewModel.isHideAccount
                LiveData<?> viewModelIsHideAccount = null;
                if (viewModel != null) {
                    viewModelIsHideAccount = viewModel.isHideAccount();
                }
                updateLiveDataRegistration(9, viewModelIsHideAccount);
                viewModelIsHideAccountGetValue = ViewDataBinding.safeUnbox(viewModelIsHideAccount != null ? (Boolean) viewModelIsHideAccount.getValue() : null);
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                // read viewModel.isGiveCard
                LiveData<?> viewModelIsGiveCard = null;
                if (viewModel != null) {
                    viewModelIsGiveCard = viewModel.isGiveCard();
                }
                updateLiveDataRegistration(10, viewModelIsGiveCard);
                viewModelIsGiveCardGetValue = ViewDataBinding.safeUnbox(viewModelIsGiveCard != null ? (Boolean) viewModelIsGiveCard.getValue() : null);
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                // read viewModel.isBanVoiceVideo
                LiveData<?> viewModelIsBanVoiceVideo = null;
                if (viewModel != null) {
                    viewModelIsBanVoiceVideo = viewModel.isBanVoiceVideo();
                }
                updateLiveDataRegistration(11, viewModelIsBanVoiceVideo);
                viewModelIsBanVoiceVideoGetValue = ViewDataBinding.safeUnbox(viewModelIsBanVoiceVideo != null ? (Boolean) viewModelIsBanVoiceVideo.getValue() : null);
            }
            // Bit 12 uses mask 0x61000; the masks from here on drop the leading 0x60 digit because
            // the own bit has moved past the low byte.
            if ((dirtyFlags & 0x61000L) != 0) {
                // read viewModel.svipShow
                LiveData<?> viewModelSvipShow = null;
                if (viewModel != null) {
                    viewModelSvipShow = viewModel.getSvipShow();
                }
                updateLiveDataRegistration(12, viewModelSvipShow);
                viewModelSvipShowGetValueInt = ViewDataBinding.safeUnbox(viewModelSvipShow != null ? (Integer) viewModelSvipShow.getValue() : null);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                // read viewModel.vipUpgradeText
                LiveData<?> viewModelVipUpgradeText1 = null;
                if (viewModel != null) {
                    viewModelVipUpgradeText1 = viewModel.getVipUpgradeText();
                }
                updateLiveDataRegistration(13, viewModelVipUpgradeText1);
                if (viewModelVipUpgradeText1 != null) {
                    viewModelVipUpgradeText = (CharSequence) viewModelVipUpgradeText1.getValue();
                }
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                // read viewModel.noVipShow
                LiveData<?> viewModelNoVipShow = null;
                if (viewModel != null) {
                    viewModelNoVipShow = viewModel.getNoVipShow();
                }
                updateLiveDataRegistration(14, viewModelNoVipShow);
                viewModelNoVipShowGetValueInt = ViewDataBinding.safeUnbox(viewModelNoVipShow != null ? (Integer) viewModelNoVipShow.getValue() : null);
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                // read viewModel.vipProgress
                LiveData<?> viewModelVipProgress = null;
                if (viewModel != null) {
                    viewModelVipProgress = viewModel.getVipProgress();
                }
                updateLiveDataRegistration(15, viewModelVipProgress);
                // A null LiveData or value gives progress 0.
                viewModelVipProgressInt = ViewDataBinding.safeUnbox(viewModelVipProgress != null ? (Integer) viewModelVipProgress.getValue() : null);
            }
            if ((dirtyFlags & 0x70000L) != 0) {
                // read viewModel.isMassNotRejectMsg
                LiveData<?> viewModelIsMassNotRejectMsg = null;
                if (viewModel != null) {
                    viewModelIsMassNotRejectMsg = viewModel.isMassNotRejectMsg();
                }
                updateLiveDataRegistration(16, viewModelIsMassNotRejectMsg);
                viewModelIsMassNotRejectMsgGetValue = ViewDataBinding.safeUnbox(viewModelIsMassNotRejectMsg != null ? (Boolean) viewModelIsMassNotRejectMsg.getValue() : null);
            }
        }
        // Runs on a view-model change or a full rebind. Because the locals are null whenever the
        // view model is null, this clears every click handler in that case instead of leaving
        // handlers bound to an old view model.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.backButton.setOnClickListener(headerClickAndroidViewViewOnClickListener);
            this.blackSvipText.setOnClickListener(detailClickAndroidViewViewOnClickListener);
            this.vipLayout.setOnClickListener(cardClickAndroidViewViewOnClickListener);
            this.payText.setOnClickListener(payClickAndroidViewViewOnClickListener);
            this.renewText.setOnClickListener(renewClickAndroidViewViewOnClickListener);
            // vipUpgradeLayout and upgradeTextView share the level listener, so both clicks reach
            // the same handler.
            this.vipUpgradeLayout.setOnClickListener(levelClickAndroidViewViewOnClickListener);
            this.buyRecordsView.setOnClickListener(bannerClickAndroidViewViewOnClickListener);
            this.memberCardView.setOnClickListener(memberCardClickAndroidViewViewOnClickListener);
            this.openTextView.setOnClickListener(upgradeClickAndroidViewViewOnClickListener);
            this.stealthView.setOnClickListener(returnClickAndroidViewViewOnClickListener);
            this.upgradeTextView.setOnClickListener(levelClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // ProgressBar clamps the value into its own min and max range.
            this.progressBar.setProgress(viewModelVipProgressInt);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // One value drives both views, so they always show or hide together.
            this.vipInfoLayout.setVisibility(viewModelVipShowGetValueInt);
            this.vipShowView.setVisibility(viewModelVipShowGetValueInt);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.hideAccountSwitch, viewModelIsHideAccountGetValue);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // Gated on bit 18 alone, so setViewModel (bit 17) does not reattach these listeners.
            // The null argument means there is no plain checked listener: each user toggle only
            // runs the listener's onChange.
            CompoundButtonBindingAdapter.setListeners(this.hideAccountSwitch, null, mboundView11androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.hideOnlineSwitch, null, mboundView12androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.adFilterSwitch, null, mboundView13androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.banVoiceVideoSwitch, null, mboundView16androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.lookMsgSwitch, null, mboundView19androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.teamHornSwitch, null, mboundView22androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.massMsgSwitch, null, mboundView25androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.massNotRejectSwitch, null, mboundView28androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.giveCardSwitch, null, mboundView31androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.tvPrivacy, null, mboundView42androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // Bit 0x2 with the view-model and full-rebind bits.
            CompoundButtonBindingAdapter.setChecked(this.hideOnlineSwitch, viewModelIsHideOnlineGetValue);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.adFilterSwitch, viewModelIsAdFilterGetValue);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            // A single Integer sets the visibility of all thirteen views, so a GONE value hides
            // the divider rows together with the layouts they separate.
            this.svipDivider1.setVisibility(viewModelSvipShowGetValueInt);
            this.svipLayout1.setVisibility(viewModelSvipShowGetValueInt);
            this.svipDivider2.setVisibility(viewModelSvipShowGetValueInt);
            this.svipLayout2.setVisibility(viewModelSvipShowGetValueInt);
            this.svipDivider3.setVisibility(viewModelSvipShowGetValueInt);
            this.svipLayout3.setVisibility(viewModelSvipShowGetValueInt);
            this.svipDivider4.setVisibility(viewModelSvipShowGetValueInt);
            this.svipLayout4.setVisibility(viewModelSvipShowGetValueInt);
            this.svipDivider5.setVisibility(viewModelSvipShowGetValueInt);
            this.vipLayout.setVisibility(viewModelSvipShowGetValueInt);
            this.svipDivider6.setVisibility(viewModelSvipShowGetValueInt);
            this.svipDivider7.setVisibility(viewModelSvipShowGetValueInt);
            this.stealthView.setVisibility(viewModelSvipShowGetValueInt);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // Six views follow blackSvipShow independently of svipShow, so both groups can be
            // visible at once.
            this.blackSvipLayout1.setVisibility(viewModelBlackSvipShowGetValueInt);
            this.blackSvipDivider1.setVisibility(viewModelBlackSvipShowGetValueInt);
            this.blackSvipLayout2.setVisibility(viewModelBlackSvipShowGetValueInt);
            this.blackSvipDivider2.setVisibility(viewModelBlackSvipShowGetValueInt);
            this.blackSvipText.setVisibility(viewModelBlackSvipShowGetValueInt);
            this.blackSvipDivider3.setVisibility(viewModelBlackSvipShowGetValueInt);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            // Like every setChecked below, this runs only when its own LiveData bit or bit 17 or
            // 18 is set.
            CompoundButtonBindingAdapter.setChecked(this.banVoiceVideoSwitch, viewModelIsBanVoiceVideoGetValue);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.lookMsgSwitch, viewModelIsLookMsgGetValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.teamHornSwitch, viewModelIsTeamHornGetValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.massMsgSwitch, viewModelIsMassMsgGetValue);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            // Uses 0x70000, since isMassNotRejectMsg is bit 16.
            CompoundButtonBindingAdapter.setChecked(this.massNotRejectSwitch, viewModelIsMassNotRejectMsgGetValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.giveCardSwitch, viewModelIsGiveCardGetValue);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // noVipShow decides whether vipUpgradeLayout shows, while its click listener comes
            // from the view-model block.
            this.noVipLayout.setVisibility(viewModelNoVipShowGetValueInt);
            this.vipUpgradeLayout.setVisibility(viewModelNoVipShowGetValueInt);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            // The adapter skips setText when the new text equals the current one, so re-emitting
            // the same string causes no relayout.
            TextViewBindingAdapter.setText(this.vipUpgradeText, viewModelVipUpgradeText);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // openTextView shows openText and also carries the VipOpenClickListener set above.
            TextViewBindingAdapter.setText(this.openTextView, viewModelOpenText);
        }
        // tvPrivacy (the agreement box) is the only switch whose listener is a VipBlackCenterSwitchListener
        // numbered 0. Its checked state comes from isAgreement, which is bit 7.
        if ((dirtyFlags & 0x60080L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.tvPrivacy, viewModelIsAgreementGetValue);
        }
    }
    // dirty flags: bits 0-16 track the LiveData fields, bit 17 the view model, bit 18 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
