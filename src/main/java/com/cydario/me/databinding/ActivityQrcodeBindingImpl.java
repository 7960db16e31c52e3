/*
 * Binds the QR code screen's views to a QRCodeViewModel through Android data binding. The view
 * model and its three LiveData text fields each own one bit in mDirtyFlags. setViewModel,
 * invalidateAll and LiveData change callbacks set bits and request a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views tied to them. Two click
 * listeners are created once and pointed at the current view model, then set on saveTextView and
 * on the fifth bound view.
 */
package com.cydario.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydario.me.R;

import ui.listeners.QrCodeSaveImageClickListener;
import ui.listeners.QrCodeShareClickListener;

public class ActivityQrcodeBindingImpl extends ActivityQrcodeBinding   {

    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array.
     * Slots 0 to 5 are the tagged bound views; slots 6 to 9 are found by these ids.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.saveLayout, 6);
        sViewsWithIds.put(R.id.rl_code, 7);
        sViewsWithIds.put(R.id.qrcode, 8);
        sViewsWithIds.put(R.id.avatar_img, 9);
    }
    /**
     * The TextView in slot 5, kept here because the base constructor takes no argument for it;
     * executeBindings gives it the share listener.
     */
    @NonNull
    public final android.widget.TextView mboundView5;
    /**
     * Created on first need in executeBindings and reused on later rebinds; only its value field
     * is changed.
     */
    @Nullable
    public QrCodeSaveImageClickListener mClickHandler;
    @Nullable
    public QrCodeShareClickListener mActionHandler;

    public ActivityQrcodeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings is asked for 10 slots, one more than the highest slot 9 used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.cydario.commonlib.uikit.view.HeadImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        // The tags used to find bound views are set to null once the views are held in fields.
        this.mboundView5.setTag(null);
        this.infoTextView.setTag(null);
        this.saveTextView.setTag(null);
        this.nickNameTextView.setTag(null);
        this.accountTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and sets both
        // listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is in every mask tested by executeBindings, so assigning it alone
                // makes every branch run, and dropping other bits loses no work.
                mDirtyFlags = 0x10L;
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
        // 3 is the id this binding uses for viewModel, the same one passed to
        // notifyPropertyChanged; any other id is left alone and reported with false.
        if (3 == variableId) {
            setViewModel((com.cydario.me.ui.viewmodule.QRCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.cydario.me.ui.viewmodule.QRCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) marks the view model itself as replaced, which re-reads all three
            // LiveData fields and re-points both listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // infoText, 1 is accountText, 2 is nickName.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickName, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. The field's own bit, 0x4 for
        // nickName, is set, and true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change arriving while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelInfoText = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelAccountText = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelNickName = null;
        com.cydario.me.ui.viewmodule.QRCodeViewModel viewModel = this.mViewModel;
        java.lang.CharSequence viewModelInfoTextGetValue = null;
        java.lang.CharSequence viewModelAccountTextGetValue = null;
        QrCodeSaveImageClickListener viewModelClickHandler = null;
        java.lang.CharSequence viewModelNickNameGetValue = null;
        QrCodeShareClickListener viewModelActionHandler = null;

        // 0x1f covers all five bits, so any dirty flag enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is infoText (0x1), viewModel (0x8) and all (0x10). A change to accountText
            // alone (0x2) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.infoText
                        viewModelInfoText = viewModel.getInfoText();
                    }
                    // Registration runs even with a null LiveData, so after the view model is
                    // cleared or replaced, slot 0 stops observing the old infoText.
                    updateLiveDataRegistration(0, viewModelInfoText);


                    // With no view model or no LiveData, the value stays null and setText below
                    // writes null to the view.
                    if (viewModelInfoText != null) {
                        // read viewModel.infoText.getValue()
                        viewModelInfoTextGetValue = viewModelInfoText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountText
                        viewModelAccountText = viewModel.getAccountText();
                    }
                    updateLiveDataRegistration(1, viewModelAccountText);


                    if (viewModelAccountText != null) {
                        // read viewModel.accountText.getValue()
                        viewModelAccountTextGetValue = viewModelAccountText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickName
                        viewModelNickName = viewModel.getNickName();
                    }
                    updateLiveDataRegistration(2, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickNameGetValue = viewModelNickName.getValue();
                    }
            }
            // Listeners are touched only when the view model changed or everything is invalid, and
            // only when a view model is set; otherwise both locals stay null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // the click listeners are created once and then only get the current view model
                    viewModelClickHandler = this.mClickHandler;
                    if (viewModelClickHandler == null) {
                        viewModelClickHandler = new QrCodeSaveImageClickListener();
                        this.mClickHandler = viewModelClickHandler;
                    }
                    viewModelClickHandler.value = viewModel;
                    viewModelActionHandler = this.mActionHandler;
                    if (viewModelActionHandler == null) {
                        viewModelActionHandler = new QrCodeShareClickListener();
                        this.mActionHandler = viewModelActionHandler;
                    }
                    viewModelActionHandler.value = viewModel;
            }
        }
        // With bit 0x8 or 0x10 set, the listeners are applied even when null, so clearing the view
        // model removes both click handlers.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView5.setOnClickListener(viewModelActionHandler);
            this.saveTextView.setOnClickListener(viewModelClickHandler);
        }
        // Each text view is written only when its own bit or a shared bit is set; for example,
        // dirtyFlags 0x4 updates only nickNameTextView.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTextView, viewModelInfoTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTextView, viewModelNickNameGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountTextView, viewModelAccountTextGetValue);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoText
        flag 1 (0x2L): viewModel.accountText
        flag 2 (0x4L): viewModel.nickName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
