/*
 * Binds the user-info screen to two variables, a User and a UserInfoViewModel, through a
 * dirty-flag bitmask. setUser and setViewModel raise bits 0x10 and 0x20, and changes in the four
 * observed LiveData fields raise bits 0x1 to 0x8 through onFieldChange. executeBindings takes and
 * clears the flags under the lock, then reads account, nickname and autograph from the User. It
 * repoints ten reusable click listeners at the current view model and re-reads each LiveData whose
 * bit is set. It then writes text, visibility and click listeners into the views.
 */
package com.cydario.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velretia.socket.xmpp.db.model.User;
import com.cydario.me.R;
import com.cydario.me.ui.viewmodule.UserInfoViewModel;

import ui.listeners.QrCodeClickListener;
import ui.listeners.UserInfoSignClickListener;
import listeners.UserInfoAvatarArrowListener;
import listeners.UserInfoAvatarLayoutListener;
import ui.listeners.UserInfoAvatarListener;
import ui.listeners.UserInfoBirthListener;
import ui.listeners.UserInfoNickNameClickListener;
import ui.listeners.UserInfoAddressClickListener;
import ui.listeners.UserInfoQrClickListener;
import ui.listeners.UserInfoSexClickListener;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * These views get their ids mapped to slots 18 to 23, so the slot count of 24 used in the
     * constructor must stay above the highest slot, 23.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivEmoji, 18);
        sViewsWithIds.put(R.id.tvBrith, 19);
        sViewsWithIds.put(R.id.mLabelsView, 20);
        sViewsWithIds.put(R.id.tvDressUp, 21);
        sViewsWithIds.put(R.id.addressLayout, 22);
        sViewsWithIds.put(R.id.rlMineIp, 23);
    }
    /**
     * Bound views held by this subclass. The constructor reads each from its slot and clears its
     * mapping tag.
     */
    public final ImageView ivAvatarArrow;
    public final RelativeLayout layoutAvatar;
    public final LinearLayout layoutSex;
    public final LinearLayout layoutBirthday;
    public final LinearLayout layoutPhoto;
    // the sex and the region; the IP location is tvExp (slot 17), the birthday tvBirthday (slot 19, tvBrith)
    // and the label count tvChannel (slot 20, mLabelsView)
    public final TextView mboundView13;
    public final TextView mboundView16;
    public final TextView tvApplyAvatar;
    public final LinearLayout layoutQrCode;
    public final LinearLayout layoutNickname;
    public final LinearLayout layoutAutograph;
    /**
     * Each listener is created on the first bind that has a view model, then reused. Later passes
     * only repoint its view-model field.
     */
    public UserInfoBirthListener birthdayClickListener;
    public UserInfoAvatarListener avatarClickListener;
    public UserInfoSignClickListener autographClickListener;
    public QrCodeClickListener qrCodeClickListener;
    public UserInfoAvatarLayoutListener avatarLayoutClickListener;
    public UserInfoNickNameClickListener nicknameClickListener;
    public UserInfoQrClickListener qrLayoutClickListener;
    public UserInfoSexClickListener sexClickListener;
    public UserInfoAvatarArrowListener avatarArrowClickListener;
    public UserInfoAddressClickListener photoClickListener;

    /**
     * Maps the inflated tree into a 24-slot array, then passes it to the private constructor.
     */
    public ActivityUserInfoBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    /**
     * Hands the superclass its views by slot, clears the mapping tags of the bound views and tags
     * the root. It finishes with invalidateAll, so the first pass fills every view.
     */
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[22]
            , (com.cydario.commonlib.uikit.view.HeadImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Switch) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (com.cydario.commonlib.tri.loader.HioImageView) bindings[3]
            );
        this.head.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.ivAvatarArrow = (android.widget.ImageView) bindings[10];
        this.ivAvatarArrow.setTag(null);
        this.layoutAvatar = (android.widget.RelativeLayout) bindings[11];
        this.layoutAvatar.setTag(null);
        this.layoutSex = (android.widget.LinearLayout) bindings[12];
        this.layoutSex.setTag(null);
        this.layoutBirthday = (android.widget.LinearLayout) bindings[14];
        this.layoutBirthday.setTag(null);
        this.layoutPhoto = (android.widget.LinearLayout) bindings[15];
        this.layoutPhoto.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.tvApplyAvatar = (android.widget.TextView) bindings[2];
        this.tvApplyAvatar.setTag(null);
        this.layoutQrCode = (android.widget.LinearLayout) bindings[4];
        this.layoutQrCode.setTag(null);
        this.layoutNickname = (android.widget.LinearLayout) bindings[6];
        this.layoutNickname.setTag(null);
        this.layoutAutograph = (android.widget.LinearLayout) bindings[8];
        this.layoutAutograph.setTag(null);
        this.tvAccount.setTag(null);
        this.tvExp.setTag(null);
        this.tvBirthday.setTag(null);
        this.nickName.setTag(null);
        this.tvChannel.setTag(null);
        this.signTitle.setTag(null);
        this.userInfoBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns bit 0x40, which matches the 0x50, 0x6f, 0x60 and 0x61 to 0x68 masks alike. One full
     * pass therefore redoes the user text, the LiveData reads and the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Id 1 sets the user and id 3 sets the view model. Any other id is reported as not applied by
     * returning false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setUser((com.velretia.socket.xmpp.db.model.User) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears only in the 0x50 user mask. For flags 0x10, the 0x6f test gives 0, so a new
     * User rewrites the three user texts and re-reads no LiveData.
     */
    @Override
    public final void setUser(com.velretia.socket.xmpp.db.model.User User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x20 matches the 0x60 listener mask and every 0x6x LiveData mask, but not 0x50. A new
     * view model therefore leaves the user texts untouched.
     */
    @Override
    public final void setViewModel(com.cydario.me.ui.viewmodule.UserInfoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slots 0 to 3 must match the first argument of the updateLiveDataRegistration calls in
     * executeBindings. A true result marks the binding dirty so a rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSex((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIpAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelApplyAvatar((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports changes with fieldId 0, so only that id raises bit 0x1. The bit is then
     * read by the 0x61 sex block.
     */
    private boolean onChangeViewModelSex(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIpAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIpAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only by the 0x64 blocks, which update tvApplyAvatar's visibility.
     */
    private boolean onChangeViewModelApplyAvatar(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelApplyAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes that arrive during the view
        // writes schedule a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelIpAddressGetValue = null;
        User user = this.user;
        int viewModelApplyAvatarGetValue = 0;
        java.lang.String userAutograph = null;
        java.lang.String userAccount = null;
        CharSequence viewModelSexGetValue = null;
        java.lang.String userNickName = null;
        CharSequence viewModelAddressGetValue = null;
        UserInfoViewModel viewModel = this.viewModel;
        LiveData<?> viewModelSex = null;
        Integer viewModelApplyAvatarGetValue1 = null;
        LiveData<?> viewModelIpAddress = null;
        LiveData<?> viewModelApplyAvatar = null;
        LiveData<?> viewModelAddress = null;
        UserInfoBirthListener birthdayListener = null;
        UserInfoAvatarListener avatarListener = null;
        UserInfoSignClickListener autographListener = null;
        QrCodeClickListener qrCodeListener = null;
        UserInfoAvatarLayoutListener avatarLayoutListener = null;
        UserInfoNickNameClickListener nicknameListener = null;
        UserInfoQrClickListener qrLayoutListener = null;
        UserInfoSexClickListener sexListener = null;
        UserInfoAvatarArrowListener avatarArrowListener = null;
        UserInfoAddressClickListener photoListener = null;

        // dirty bits of the user variable or of a full rebind
        long userDirtyFlags = dirtyFlags & 0x50L;
        // With a null user the three strings stay null, so the account, nickname and sign texts
        // are blanked rather than left stale.
        if (userDirtyFlags != 0 && user != null) {
            // read user.autograph
            userAutograph = user.getAutograph();
            // read user.account
            userAccount = user.getAccount();
            // read user.nickName
            userNickName = user.getNickName();
        }
        // 0x6f covers the four LiveData bits, the view-model bit and the full-rebind bit, so a
        // change to the user alone skips this whole block.
        if ((dirtyFlags & 0x6fL) != 0) {
            // With a null view model the listener locals stay null, and all ten views lose their
            // click listener below.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // click listeners are created once and then bound to the current view model
                if (birthdayClickListener == null) {
                    birthdayClickListener = new UserInfoBirthListener();
                }
                birthdayListener = birthdayClickListener;
                birthdayListener.value = viewModel;
                if (avatarClickListener == null) {
                    avatarClickListener = new UserInfoAvatarListener();
                }
                avatarListener = avatarClickListener;
                avatarListener.value = viewModel;
                if (autographClickListener == null) {
                    autographClickListener = new UserInfoSignClickListener();
                }
                autographListener = autographClickListener;
                autographListener.viewModel = viewModel;
                if (qrCodeClickListener == null) {
                    qrCodeClickListener = new QrCodeClickListener();
                }
                qrCodeListener = qrCodeClickListener;
                qrCodeListener.viewModel = viewModel;
                if (avatarLayoutClickListener == null) {
                    avatarLayoutClickListener = new UserInfoAvatarLayoutListener();
                }
                avatarLayoutListener = avatarLayoutClickListener;
                avatarLayoutListener.viewModel = viewModel;
                if (nicknameClickListener == null) {
                    nicknameClickListener = new UserInfoNickNameClickListener();
                }
                nicknameListener = nicknameClickListener;
                nicknameListener.viewModel = viewModel;
                if (qrLayoutClickListener == null) {
                    qrLayoutClickListener = new UserInfoQrClickListener();
                }
                qrLayoutListener = qrLayoutClickListener;
                qrLayoutListener.value = viewModel;
                if (sexClickListener == null) {
                    sexClickListener = new UserInfoSexClickListener();
                }
                sexListener = sexClickListener;
                sexListener.viewModel = viewModel;
                if (avatarArrowClickListener == null) {
                    avatarArrowClickListener = new UserInfoAvatarArrowListener();
                }
                avatarArrowListener = avatarArrowClickListener;
                avatarArrowListener.viewModel = viewModel;
                if (photoClickListener == null) {
                    photoClickListener = new UserInfoAddressClickListener();
                }
                photoListener = photoClickListener;
                photoListener.value = viewModel;
            }
            // The view model may be null, in which case the registration below drops slot 0's
            // earlier observation.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sex
                    viewModelSex = viewModel.getSex();
                }
                // Renewing slot 0 on each run moves the observation to the current view model's
                // sex LiveData.
                updateLiveDataRegistration(0, viewModelSex);
                if (viewModelSex != null) {
                    // read viewModel.sex.getValue()
                    viewModelSexGetValue = (CharSequence) viewModelSex.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ipAddress
                    viewModelIpAddress = viewModel.getIpAddress();
                }
                updateLiveDataRegistration(1, viewModelIpAddress);
                if (viewModelIpAddress != null) {
                    // read viewModel.ipAddress.getValue()
                    viewModelIpAddressGetValue = (CharSequence) viewModelIpAddress.getValue();
                }
            }
            // A null applyAvatar value unboxes to 0, which is View.VISIBLE, so tvApplyAvatar shows
            // until a value arrives.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.applyAvatar
                    viewModelApplyAvatar = viewModel.isApplyAvatar();
                }
                updateLiveDataRegistration(2, viewModelApplyAvatar);
                if (viewModelApplyAvatar != null) {
                    // read viewModel.applyAvatar.getValue()
                    viewModelApplyAvatarGetValue1 = (Integer) viewModelApplyAvatar.getValue();
                }


                // read safeUnbox(viewModel.applyAvatar.getValue())
                viewModelApplyAvatarGetValue = ViewDataBinding.safeUnbox(viewModelApplyAvatarGetValue1);
            }
            // The address value ends up as the text of mboundView16.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(3, viewModelAddress);
                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = (CharSequence) viewModelAddress.getValue();
                }
            }
        }
        // Uses the same 0x60 mask as the block that built the listeners, so the views get either
        // the repointed instances or null.
        if ((dirtyFlags & 0x60L) != 0) {
            this.head.setOnClickListener(avatarListener);
            this.ivAvatarArrow.setOnClickListener(avatarArrowListener);
            this.layoutAvatar.setOnClickListener(avatarLayoutListener);
            this.layoutSex.setOnClickListener(sexListener);
            this.layoutBirthday.setOnClickListener(birthdayListener);
            this.layoutPhoto.setOnClickListener(photoListener);
            this.layoutQrCode.setOnClickListener(qrLayoutListener);
            this.layoutNickname.setOnClickListener(nicknameListener);
            this.layoutAutograph.setOnClickListener(autographListener);
            this.userInfoBg.setOnClickListener(qrCodeListener);
        }
        // The integer from applyAvatar goes straight to setVisibility, so the view model must hold
        // one of the View visibility constants there.
        if ((dirtyFlags & 0x64L) != 0) {
            this.tvApplyAvatar.setVisibility(viewModelApplyAvatarGetValue);
        }
        // Tests the same flags as the read at the top of the method, so the three texts always
        // match the User read in this pass.
        if (userDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, userAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signTitle, userAutograph);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelAddressGetValue);
        }
        // The ipAddress value goes to tvExp.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExp, viewModelIpAddressGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelSexGetValue);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll leaves only 0x40. Setters and
     * callbacks OR in their bits, and executeBindings clears them under the lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sex
        flag 1 (0x2L): viewModel.ipAddress
        flag 2 (0x4L): viewModel.applyAvatar
        flag 3 (0x8L): viewModel.address
        flag 4 (0x10L): user
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
