/*
 * Binds the announcement editor to a TeamTornViewModel: teamTornContent fills the EditText,
 * inputCountText fills the counter TextView mboundView2, and a MultiFieldInverseBindingListener is
 * attached as the EditText's text watcher. Changes arrive through setViewModel (bit 0x4) or
 * onFieldChange (bits 0x1 and 0x2 for local fields 0 and 1), which mark mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears the flags and updates only the matching views. Bit
 * 0x8 is the full rebind set by invalidateAll.
 */
package com.cydario.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydario.main.ui.viewmodel.team.TeamTornViewModel;

import app.ui.listener.MultiFieldInverseBindingListener;

public class ActivityTeamTornAnnouncementBindingImpl extends ActivityTeamTornAnnouncementBinding  {

    /**
     * Attached to contentEditText only when executeBindings sees the full-rebind bit 0x8, so the
     * constructor's first pass installs it.
     */
    public final MultiFieldInverseBindingListener textWatcher = new MultiFieldInverseBindingListener(this, 4);
    /**
     * Bits: 0x1 teamTornContent, 0x2 inputCountText, 0x4 view model, 0x8 full rebind. The starting
     * -1 is overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final TextView mboundView2;

    public ActivityTeamTornAnnouncementBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots: 0 is the root, 1 is the EditText handed to the base class and 2 is the
        // counter text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ActivityTeamTornAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[1]
            );
        this.contentEditText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright because every mask in executeBindings contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; a value of another type throws ClassCastException.
        if (3 == variableId) {
            setViewModel((TeamTornViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 so both LiveData are re-read and re-registered against the new model. Null is
     * allowed and binds null to both texts on the next pass.
     */
    @Override
    public final void setViewModel(TeamTornViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Local field 0 is teamTornContent and 1 is inputCountText, matching the ids given to
     * updateLiveDataRegistration; any other id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTeamTornContent((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelInputCountText((MutableLiveData<CharSequence>) object, fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole LiveData value changed
    private boolean onChangeViewModelTeamTornContent(MutableLiveData<CharSequence> ViewModelTeamTornContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputCountText(MutableLiveData<CharSequence> ViewModelInputCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so changes arriving mid-pass schedule another
     * pass. 0xd is 0x1|0x4|0x8 for the content and 0xe is 0x2|0x4|0x8 for the counter. Example: an
     * update to inputCountText alone sets 0x2; 0x2 & 0xd is 0, so the EditText is not rewritten,
     * while 0x2 & 0xe is nonzero, so only the counter refreshes.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence viewModelTeamTornContentGetValue = null;
        TeamTornViewModel viewModel = mViewModel;
        CharSequence viewModelInputCountTextGetValue = null;
        LiveData<?> viewModelTeamTornContent = null;
        LiveData<?> viewModelInputCountText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.teamTornContent
                        viewModelTeamTornContent = viewModel.getTeamTornContent();
                    }
                    // Registering under id 0 observes the current content LiveData and drops any
                    // earlier one, so a replaced view model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelTeamTornContent);


                    if (viewModelTeamTornContent != null) {
                        // read viewModel.teamTornContent.getValue()
                        viewModelTeamTornContentGetValue = (CharSequence) viewModelTeamTornContent.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.inputCountText
                        viewModelInputCountText = viewModel.getInputCountText();
                    }
                    updateLiveDataRegistration(1, viewModelInputCountText);


                    if (viewModelInputCountText != null) {
                        // read viewModel.inputCountText.getValue()
                        viewModelInputCountTextGetValue = (CharSequence) viewModelInputCountText.getValue();
                    }
            }
        }
        // TextViewBindingAdapter.setText skips the write when the content is unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.contentEditText, viewModelTeamTornContentGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The three per-phase callbacks are null, so textWatcher is the only listener
            // installed, and this runs once per full rebind.
            TextViewBindingAdapter.setTextWatcher(this.contentEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelInputCountTextGetValue);
        }
    }
}
