/*
 * Binds the edit-team-info screen to an EditTeamViewModel and an EditTeamView. Setters and change
 * callbacks OR bits into mDirtyFlags; executeBindings copies them and updates only the views whose
 * inputs changed. Five LiveData values of the model and the EditTeamView itself fill observable
 * slots 0 to 5, with bit 0x40 for a new model and 0x80 for a full refresh. The view object
 * supplies an icon size and an icon resource for right margins and right-hand drawables. The model
 * supplies texts, a switch state, a visibility and six cached click listeners. User toggles of the
 * switch go out through an inverse listener.
 */
package com.cydario.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydario.commonlib.helper.DensityExtKt;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.label.LabelsView;
import com.cydario.main.R;
import com.cydario.main.ui.view.EditTeamView;
import com.cydario.main.ui.viewmodel.team.EditTeamViewModel;

import app.ui.listener.EditTeamAddressListener;
import app.ui.listener.EditTeamAvatarListener;
import app.ui.listener.EditTeamLabelClickListener;
import app.ui.listener.EditTeamNickNameClickListener;
import app.ui.listener.EditTeamNickNameColorClickListener;
import app.ui.listener.EditTeamSignListener;
import app.ui.listener.MultiFieldInverseBindingListener;

public class ActivityEditTeamInfoBindingImpl extends ActivityEditTeamInfoBinding {

    /**
     * Maps three layout ids to indices 17 to 19 of the 20-entry array read by the private
     * constructor; each id and its index must stay paired.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ivEmoji, 17);
        viewIdMap.put(R.id.mRecyclerView, 18);
        viewIdMap.put(R.id.mRecyclerViewCls, 19);

    }
    // views
    public final TextView mboundView1;
    /**
     * mboundView11, mboundView14, mboundView3 and mboundView8 receive the address, sign, nickname
     * and label click listeners. mboundView1, mboundView5, mboundView9 and mboundView15 only
     * receive the right-hand icon.
     */
    public final LinearLayout mboundView11;
    /**
     * Its checked state follows isAnonymousChat.
     */
    public final Switch mboundView13;
    public final LinearLayout mboundView14;
    public final TextView mboundView15;
    public final LinearLayout mboundView3;
    public final TextView mboundView5;
    /**
     * Receives the nickname-colour listener, and its visibility follows isShowColor.
     */
    public final RelativeLayout nameRow;
    public final RelativeLayout mboundView8;
    public final TextView mboundView9;

    // listeners
    public EditTeamSignListener editTeamSignListener;
    /**
     * All six listener fields are created on the first pass that has a non-null model and are
     * reused afterwards, with their value field repointed at the current model.
     */
    public EditTeamAddressListener editTeamAddressListener;
    public EditTeamAvatarListener editTeamAvatarListener;
    public EditTeamLabelClickListener editTeamLabelClickListener;
    public EditTeamNickNameColorClickListener editTeamNickNameColorClickListener;
    public EditTeamNickNameClickListener editTeamNickNameClickListener;
    // Inverse Binding Event Handlers
    public final MultiFieldInverseBindingListener mboundView13androidCheckedAttrChanged = new MultiFieldInverseBindingListener(this, 0);

    // dirty flag
    public long mDirtyFlags = -1;

    /**
     * mapBindings returns a 20-entry array of the inflated views, placing id-mapped ones by
     * viewIdMap; the private constructor casts each slot.
     */
    public ActivityEditTeamInfoBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }
    private ActivityEditTeamInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root
            , (HeadImageView) bindings[2]
            , (ImageView) bindings[17]
            , (LabelsView) bindings[10]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            );
        this.avatarView.setTag(null);
        this.labelsView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (Switch) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nameRow = (RelativeLayout) bindings[6];
        this.nameRow.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.addressView.setTag(null);
        this.nameArrowView.setTag(null);
        this.nameView.setTag(null);
        this.teamInfoView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which reads the view icons, attaches the switch listener
        // and reads the model if one is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x80 alone. 0x84, 0xfb and every other mask in executeBindings
     * contain 0x80, so the next pass recomputes everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting for executeBindings.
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
     * Id 2 sets the EditTeamView and id 3 the view model; any other id returns false and changes
     * nothing. A wrong object type throws ClassCastException from the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setView((EditTeamView) variable);
        }
        else if (3 == variableId) {
            setViewModel((EditTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view object in slot 2, so its change notifications come to onChangeView. It
     * then sets bit 0x4, which only the icon block tests, so a new view changes margins and icons
     * but rereads no model values.
     */
    @Override
    public final void setView(EditTeamView View) {
        updateRegistration(2, View);
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x40 appears in every model mask but not in 0x84, so a new model rereads all five
     * LiveData values and listeners but leaves the icons alone.
     */
    @Override
    public final void setViewModel(EditTeamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The slots are 0 isAnonymousChat, 1 address, 2 the EditTeamView, 3 name, 4 teamInfo and 5
     * isShowColor. Each handler below sets bit 1 << slot when fieldId is 0; for example, a name
     * change sets 0x8. Any other slot returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAnonymousChat((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeView((EditTeamView) object, fieldId);
            case 3 :
                return onChangeViewModelName((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelTeamInfo((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowColor((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsAnonymousChat(MutableLiveData ViewModelIsAnonymousChat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(MutableLiveData ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any notification from the view with fieldId 0 marks bit 0x4, which leads to a recompute of
     * iconSize and iconRes; other field ids are ignored.
     */
    private boolean onChangeView(EditTeamView View, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTeamInfo(MutableLiveData ViewModelTeamInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowColor(MutableLiveData ViewModelIsShowColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so changes reported during the pass set fresh
     * bits for the next one.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditTeamView view = this.mView;
        EditTeamViewModel viewModel = this.mViewModel;
        // 0x84 selects view changes and full refreshes. If neither bit is set, or the view is
        // null, the size and resource stay 0.
        long viewDirtyFlags = 0x84L & dirtyFlags;
        int viewIconSize;
        int viewIconRes;
        if (viewDirtyFlags != 0 && view != null) {
            // read view.iconSize
            viewIconSize = view.iconSize;
            // read view.iconRes
            viewIconRes = view.iconRes;
        } else {
            viewIconRes = 0;
            viewIconSize = 0;
        }
        CharSequence viewModelAddressGetValue;
        CharSequence viewModelTeamInfoGetValue;
        boolean viewModelIsAnonymousChatGetValue;
        int viewModelIsShowColorViewVISIBLEViewGONE;
        EditTeamAddressListener addressListener;
        EditTeamSignListener signListener;
        EditTeamNickNameClickListener nickNameClickListener;
        EditTeamLabelClickListener labelClickListener;
        EditTeamNickNameColorClickListener nickNameColorClickListener;
        EditTeamAvatarListener avatarListener;
        String viewModelNameGetValue;

        // 0xfb is every bit except the view's 0x4. A pass caused only by setView gives 0xfb & 0x4
        // = 0, so it skips all model reads, and only the icon block below runs, because every
        // other setter mask also lacks 0x4.
        if ((dirtyFlags & 0xfbL) != 0) {
            // With a null model all six locals stay null, and the click setters below then remove
            // the handlers.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                avatarListener = this.editTeamAvatarListener;
                if (avatarListener == null) {
                    avatarListener = new EditTeamAvatarListener();
                    this.editTeamAvatarListener = avatarListener;
                }
                avatarListener.value = viewModel;
                labelClickListener = this.editTeamLabelClickListener;
                if (labelClickListener == null) {
                    labelClickListener = new EditTeamLabelClickListener();
                    this.editTeamLabelClickListener = labelClickListener;
                }
                labelClickListener.value = viewModel;
                nickNameColorClickListener = this.editTeamNickNameColorClickListener;
                if (nickNameColorClickListener == null) {
                    nickNameColorClickListener = new EditTeamNickNameColorClickListener();
                    this.editTeamNickNameColorClickListener = nickNameColorClickListener;
                }
                nickNameColorClickListener.value = viewModel;
                nickNameClickListener = this.editTeamNickNameClickListener;
                if (nickNameClickListener == null) {
                    nickNameClickListener = new EditTeamNickNameClickListener();
                    this.editTeamNickNameClickListener = nickNameClickListener;
                }
                nickNameClickListener.value = viewModel;
                signListener = this.editTeamSignListener;
                if (signListener == null) {
                    signListener = new EditTeamSignListener();
                    this.editTeamSignListener = signListener;
                }
                signListener.value = viewModel;
                addressListener = this.editTeamAddressListener;
                if (addressListener == null) {
                    addressListener = new EditTeamAddressListener();
                    this.editTeamAddressListener = addressListener;
                }
                addressListener.value = viewModel;
            } else {
                avatarListener = null;
                nickNameColorClickListener = null;
                labelClickListener = null;
                nickNameClickListener = null;
                signListener = null;
                addressListener = null;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelIsAnonymousChat;
                if (viewModel != null) {
                    // read viewModel.isAnonymousChat
                    viewModelIsAnonymousChat = viewModel.isAnonymousChat();
                } else {
                    viewModelIsAnonymousChat = null;
                }
                // Re-points slot 0 at the LiveData the model now returns; a null argument leaves
                // the slot observing nothing.
                updateLiveDataRegistration(0, viewModelIsAnonymousChat);
                // A missing LiveData or a null value unboxes to false, which unchecks the switch.
                viewModelIsAnonymousChatGetValue = ViewDataBinding.safeUnbox(viewModelIsAnonymousChat != null ? (Boolean) viewModelIsAnonymousChat.getValue() : null);
            } else {
                viewModelIsAnonymousChatGetValue = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelAddress;
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                } else {
                    viewModelAddress = null;
                }
                updateLiveDataRegistration(1, viewModelAddress);
                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = (CharSequence) viewModelAddress.getValue();
                } else {
                    viewModelAddressGetValue = null;
                }
            } else {
                viewModelAddressGetValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelName;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                } else {
                    viewModelName = null;
                }
                updateLiveDataRegistration(3, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = (String) viewModelName.getValue();
                } else {
                    viewModelNameGetValue = null;
                }
            } else {
                viewModelNameGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelTeamInfo;
                if (viewModel != null) {
                    // read viewModel.teamInfo
                    viewModelTeamInfo = viewModel.getTeamInfo();
                } else {
                    viewModelTeamInfo = null;
                }
                updateLiveDataRegistration(4, viewModelTeamInfo);
                if (viewModelTeamInfo != null) {
                    // read viewModel.teamInfo.getValue()
                    viewModelTeamInfoGetValue = (CharSequence) viewModelTeamInfo.getValue();
                } else {
                    viewModelTeamInfoGetValue = null;
                }
            } else {
                viewModelTeamInfoGetValue = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelIsShowColor;
                if (viewModel != null) {
                    // read viewModel.isShowColor
                    viewModelIsShowColor = viewModel.isShowColor();
                } else {
                    viewModelIsShowColor = null;
                }
                updateLiveDataRegistration(5, viewModelIsShowColor);
                // A null value unboxes to 0, which is View.VISIBLE, so nameRow shows when no value
                // is set.
                viewModelIsShowColorViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelIsShowColor != null ? (Integer) viewModelIsShowColor.getValue() : null);
            } else {
                viewModelIsShowColorViewVISIBLEViewGONE = 0;
            }
        } else {
            viewModelIsAnonymousChatGetValue = false;
            viewModelNameGetValue = null;
            addressListener = null;
            viewModelAddressGetValue = null;
            viewModelIsShowColorViewVISIBLEViewGONE = 0;
            avatarListener = null;
            nickNameColorClickListener = null;
            labelClickListener = null;
            nickNameClickListener = null;
            signListener = null;
            viewModelTeamInfoGetValue = null;
        }
        // These run only under 0xc0, so a LiveData change alone never reassigns click handlers.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.avatarView.setOnClickListener(avatarListener);
            this.mboundView11.setOnClickListener(addressListener);
            this.mboundView14.setOnClickListener(signListener);
            this.mboundView3.setOnClickListener(nickNameClickListener);
            this.nameRow.setOnClickListener(nickNameColorClickListener);
            this.mboundView8.setOnClickListener(labelClickListener);
        }
        // The casts require avatarView and labelsView to carry RelativeLayout.LayoutParams,
        // otherwise they throw ClassCastException. Each right margin comes from iconSize passed
        // through dip2px, so an iconSize of 24 gives dip2px(24) on both views.
        if (viewDirtyFlags != 0) {
            View avatar = this.avatarView;
            RelativeLayout.LayoutParams avatarLayoutParams = (RelativeLayout.LayoutParams) avatar.getLayoutParams();
            avatarLayoutParams.rightMargin = DensityExtKt.dip2px(viewIconSize);
            // Passing the changed params back through setLayoutParams makes the new margin take
            // effect.
            avatar.setLayoutParams(avatarLayoutParams);
            View labels = this.labelsView;
            RelativeLayout.LayoutParams labelsLayoutParams = (RelativeLayout.LayoutParams) labels.getLayoutParams();
            labelsLayoutParams.rightMargin = DensityExtKt.dip2px(viewIconSize);
            labels.setLayoutParams(labelsLayoutParams);
            // Only the right-hand drawable slot is set, and 0 for the other slots removes any
            // drawable there. An iconRes of 0, for example when no view is set, removes the
            // right-hand icon as well.
            this.mboundView1.setCompoundDrawablesWithIntrinsicBounds(0, 0, viewIconRes, 0);
            this.mboundView15.setCompoundDrawablesWithIntrinsicBounds(0, 0, viewIconRes, 0);
            this.mboundView5.setCompoundDrawablesWithIntrinsicBounds(0, 0, viewIconRes, 0);
            this.mboundView9.setCompoundDrawablesWithIntrinsicBounds(0, 0, viewIconRes, 0);
            this.addressView.setCompoundDrawablesWithIntrinsicBounds(0, 0, viewIconRes, 0);
            this.nameArrowView.setCompoundDrawablesWithIntrinsicBounds(0, 0, viewIconRes, 0);
        }
        // On a model change or full refresh the switch is forced to the model value, even if the
        // user had toggled it.
        if ((dirtyFlags & 0xc1L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelIsAnonymousChatGetValue);
        }
        // Only full refreshes attach the inverse listener; it is a final field, so one attachment
        // per invalidation is enough.
        if ((dirtyFlags & 0x80L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.mboundView13, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView13androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The row's visibility comes straight from the Integer held by isShowColor.
            this.nameRow.setVisibility(viewModelIsShowColorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.addressView, viewModelAddressGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.teamInfoView, viewModelTeamInfoGetValue);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.isAnonymousChat
        flag 1 (0x2L): viewModel.address
        flag 2 (0x4L): view
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): viewModel.teamInfo
        flag 5 (0x20L): viewModel.isShowColor
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
